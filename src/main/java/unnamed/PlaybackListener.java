package unnamed;

public final class PlaybackListener implements PlaybackCallback {
   public final TextFieldController controller;
   public final boolean fromStart;

   public PlaybackListener(TextFieldController controller, boolean fromStart) {
      this.controller = controller;
      this.fromStart = fromStart;
   }

   @Override
   public final void onCancel() {
   }

   /**
    * Clears the side and position and marks the controller active again. onStop does the same.
    */
   @Override
   public final void onPause() {
      this.controller.setSide(null);
      this.controller.setPosition(null);
      this.controller.setActive(true);
   }

   @Override
   public final void onPosition(long time, PositionInfo position) {
   }

   @Override
   public final void onSeekTo(long delta) {
      TextFieldController controller = this.controller;
      long offset = controller.offset = DurationValue.plus(controller.offset, delta);
      long target = DurationValue.plus(controller.anchorPosition, offset);
      controller.setPosition(new DurationValue(target));
      FieldValue range = controller.value();
      DurationValue current = controller.handlePosition();
      long currentValue = current.packed;
      PositionInfo marker = Defaults.DEFAULT_MARKER;
      Callback callback = new Callback(9);
      controller.moveTo(range, currentValue, false, this.fromStart, marker, true, callback);
      // Stays inactive while seeking; only pause or stop reactivate it.
      controller.setActive(false);
   }

   @Override
   public final void onStart() {
      HandleKind side;
      if (this.fromStart) {
         side = HandleKind.SelectionStart;
      } else {
         side = HandleKind.SelectionEnd;
      }

      // The side is set even if no player or source is available below.
      controller.setSide(side);
      long time = TimeUtils.toLong(controller.getTime(this.fromStart));
      LayoutState player = controller.layoutState;
      if (player != null) {
         LayoutResult source = player.layoutResult();
         if (source != null) {
            // Nothing below runs without both a player and a position source.
            long anchor = controller.anchorPosition = source.toPosition(time);
            controller.setPosition(new DurationValue(anchor));
            // Resetting the offset makes later seeks relative to this new anchor.
            controller.offset = 0L;
            controller.state = -1;
            LayoutState currentPlayer = controller.layoutState;
            if (currentPlayer != null) {
               currentPlayer.playing.setValue(Boolean.TRUE);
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
