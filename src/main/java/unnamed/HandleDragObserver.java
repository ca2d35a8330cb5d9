/*
 * Moves one end of a text field's selection as the user drags its handle, with the controller's
 * drag fields as shared state. onStart marks which handle is dragged and, when a layout result
 * exists, anchors dragBeginPosition at that handle's position and zeroes the running distance.
 * onDrag adds each delta to the running distance and moves the selection to anchor plus distance,
 * hiding the toolbar. onUp and onStop both clear the dragged handle and drag position and show the
 * toolbar again; onCancel and onDown change nothing.
 */
package unnamed;

public final class HandleDragObserver implements TextDragObserver {
   public final TextFieldController controller;
   public final boolean isStartHandle;

   public HandleDragObserver(TextFieldController controller, boolean isStartHandle) {
      this.controller = controller;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onUp() {
      this.controller.setDraggingHandle(null);
      this.controller.setCurrentDragPosition(null);
      this.controller.setToolbarVisible(true);
   }

   @Override
   public final void onDown(long point, SelectionAdjustment adjustment) {
   }

   @Override
   public final void onDrag(long delta) {
      // The target is rebuilt from the anchor plus the whole distance so far, not from the last
      // position plus this delta.
      long offset = controller.dragTotalDistance = Offset.plus(controller.dragTotalDistance, delta);
      long target = Offset.plus(controller.dragBeginPosition, offset);
      controller.setCurrentDragPosition(new Offset(target));
      // isStartHandle tells moveTo which end of the selection follows the finger.
      controller.moveTo(controller.value(), controller.currentDragPosition().packed, false, this.isStartHandle, SelectionAdjustments.CHARACTER, true, new SelectionManagerLambda(9));
      // Stays inactive while dragging; only up or stop reactivate it.
      controller.setToolbarVisible(false);
   }

   @Override
   public final void onStart() {
      HandleKind side;
      if (this.isStartHandle) {
         side = HandleKind.SelectionStart;
      } else {
         side = HandleKind.SelectionEnd;
      }

      // The side is set even if no layout state or layout result is available below.
      controller.setDraggingHandle(side);
      // This converted handle position is what toPosition turns into the new anchor.
      long handlePosition = HandleCoordinates.getAdjustedCoordinates(controller.getHandlePosition(this.isStartHandle));
      LayoutState layoutState = controller.layoutState;
      if (layoutState != null) {
         LayoutResult layoutResult = layoutState.layoutResult();
         if (layoutResult != null) {
            // Nothing below runs without both a layout state and a layout result.
            long anchor = controller.dragBeginPosition = layoutResult.toPosition(handlePosition);
            controller.setCurrentDragPosition(new Offset(anchor));
            // Resetting the offset makes later drags relative to this new anchor.
            controller.dragTotalDistance = 0L;
            controller.previousRawDragOffset = -1;
            LayoutState currentLayoutState = controller.layoutState;
            if (currentLayoutState != null) {
               currentLayoutState.inTouchMode.setValue(Boolean.TRUE);
            }

            controller.setToolbarVisible(false);
         }
      }
   }

   @Override
   public final void onStop() {
      controller.setDraggingHandle(null);
      controller.setCurrentDragPosition(null);
      controller.setToolbarVisible(true);
   }
}
