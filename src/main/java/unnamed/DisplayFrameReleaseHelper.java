package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

/**
 * Keeps the latest frame time in k and the refresh period in nanoseconds in l. Both use
 * Long.MIN_VALUE + 1 to mean unknown.
 */
public final class DisplayFrameReleaseHelper extends DisplayHelper implements Choreographer.FrameCallback {

   @Override
   public final void b() {
      // Reverses a(): stops listening, drops the pending frame callback and marks both values
      // unknown.
      this.j.unregisterDisplayListener(this);
      this.i.removeFrameCallback(this);
      this.k = -9223372036854775807L;
      this.l = -9223372036854775807L;
   }

   public final void doFrame(long frameTimeNanos) {
      this.k = frameTimeNanos;
      this.i.removeFrameCallback(this);
      // Removing first keeps one pending callback. The 500 ms re-post refreshes k without running
      // on every frame.
      this.i.postFrameCallbackDelayed(this, 500L);
   }

   public final void onDisplayChanged(int displayId) {
      // Only the default display, id 0, updates the refresh period.
      if (displayId == 0) {
         this.i.removeFrameCallback(this);
         this.i.postFrameCallback(this);
         Display display = this.j.getDisplay(0);
         long refreshDurationNs;
         if (display != null) {
            // Example: at 60 Hz, 1e9 / 60 truncates to 16,666,666 ns.
            refreshDurationNs = (long)(1.0E9 / (double)display.getRefreshRate());
         } else {
            android.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            refreshDurationNs = -9223372036854775807L;
         }

         this.l = refreshDurationNs;
      }

   }

   public DisplayFrameReleaseHelper(Choreographer choreographer, DisplayManager displayManager) {
      super(choreographer, displayManager);
   }

   @Override
   public final void a() {
      // Registers for display changes before reading the refresh rate, so later changes reach
      // onDisplayChanged.
      this.j.registerDisplayListener(this, MediaUtil.createHandlerForCurrentOrMainLooper(null));
      this.i.removeFrameCallback(this);
      this.i.postFrameCallback(this);
      Display display = this.j.getDisplay(0);
      long refreshDurationNs;
      if (display != null) {
         refreshDurationNs = (long)(1.0E9 / (double)display.getRefreshRate());
      } else {
         android.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
         refreshDurationNs = -9223372036854775807L;
      }

      this.l = refreshDurationNs;
   }
}
