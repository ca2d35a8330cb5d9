package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

/**
 * Keeps the latest frame time in sampledVsyncTimeNs and the refresh period in
 * nanoseconds in vsyncDurationNs. Both use
 * Long.MIN_VALUE + 1 to mean unknown.
 */
public final class DisplayFrameReleaseHelper extends DisplayHelper implements Choreographer.FrameCallback {

   @Override
   public final void unregister() {
      // Reverses register(): stops listening, drops the pending frame callback and marks both values
      // unknown.
      this.displayManager.unregisterDisplayListener(this);
      this.choreographer.removeFrameCallback(this);
      this.sampledVsyncTimeNs = -9223372036854775807L;
      this.vsyncDurationNs = -9223372036854775807L;
   }

   public final void doFrame(long frameTimeNanos) {
      this.sampledVsyncTimeNs = frameTimeNanos;
      this.choreographer.removeFrameCallback(this);
      // Removing first keeps one pending callback. The 500 ms re-post refreshes sampledVsyncTimeNs without running
      // on every frame.
      this.choreographer.postFrameCallbackDelayed(this, 500L);
   }

   public final void onDisplayChanged(int displayId) {
      // Only the default display, id 0, updates the refresh period.
      if (displayId == Display.DEFAULT_DISPLAY) {
         this.choreographer.removeFrameCallback(this);
         this.choreographer.postFrameCallback(this);
         Display display = this.displayManager.getDisplay(Display.DEFAULT_DISPLAY);
         long refreshDurationNs;
         if (display != null) {
            // Example: at 60 Hz, 1e9 / 60 truncates to 16,666,666 ns.
            refreshDurationNs = (long)(1.0E9 / (double)display.getRefreshRate());
         } else {
            android.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            refreshDurationNs = -9223372036854775807L;
         }

         this.vsyncDurationNs = refreshDurationNs;
      }

   }

   public DisplayFrameReleaseHelper(Choreographer choreographer, DisplayManager displayManager) {
      super(choreographer, displayManager);
   }

   @Override
   public final void register() {
      // Registers for display changes before reading the refresh rate, so later changes reach
      // onDisplayChanged.
      this.displayManager.registerDisplayListener(this, MediaUtil.createHandlerForCurrentOrMainLooper(null));
      this.choreographer.removeFrameCallback(this);
      this.choreographer.postFrameCallback(this);
      Display display = this.displayManager.getDisplay(Display.DEFAULT_DISPLAY);
      long refreshDurationNs;
      if (display != null) {
         refreshDurationNs = (long)(1.0E9 / (double)display.getRefreshRate());
      } else {
         android.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
         refreshDurationNs = -9223372036854775807L;
      }

      this.vsyncDurationNs = refreshDurationNs;
   }
}
