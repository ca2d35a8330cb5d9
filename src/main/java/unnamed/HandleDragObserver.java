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

   /**
    * Clears the side and position and marks the controller active again. onStop does the same.
    */
   @Override
   public final void onUp() {
      this.controller.setSide(null);
      this.controller.setPosition(null);
      this.controller.setActive(true);
   }

   @Override
   public final void onDown(long point, SelectionAdjustment adjustment) {
   }

   @Override
   public final void onDrag(long delta) {
      long offset = controller.offset = DurationValue.plus(controller.offset, delta);
      long target = DurationValue.plus(controller.anchorPosition, offset);
      controller.setPosition(new DurationValue(target));
      controller.moveTo(controller.value(), controller.handlePosition().packed, false, this.isStartHandle, Defaults.DEFAULT_MARKER, true, new SelectionManagerLambda(9));
      // Stays inactive while dragging; only up or stop reactivate it.
      controller.setActive(false);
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
      controller.setSide(side);
      long handlePosition = HandleCoordinates.getAdjustedCoordinates(controller.getTime(this.isStartHandle));
      LayoutState layoutState = controller.layoutState;
      if (layoutState != null) {
         LayoutResult layoutResult = layoutState.layoutResult();
         if (layoutResult != null) {
            // Nothing below runs without both a layout state and a layout result.
            long anchor = controller.anchorPosition = layoutResult.toPosition(handlePosition);
            controller.setPosition(new DurationValue(anchor));
            // Resetting the offset makes later drags relative to this new anchor.
            controller.offset = 0L;
            controller.state = -1;
            LayoutState currentLayoutState = controller.layoutState;
            if (currentLayoutState != null) {
               currentLayoutState.playing.setValue(Boolean.TRUE);
            }

            controller.setActive(false);
         }
      }
   }

   @Override
   public final void onStop() {
      controller.setSide(null);
      controller.setPosition(null);
      controller.setActive(true);
   }
}
