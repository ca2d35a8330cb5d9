package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/**
 * Stand-in for Media3's video frame-release display helper base: it holds the Choreographer and the
 * DisplayManager, the last vsync time and the refresh period in nanoseconds, both unknown
 * (C.TIME_UNSET) until sampled; register() starts sampling and unregister() stops it. Only changes of
 * a display matter to it.
 */
public abstract class DisplayHelper implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long sampledVsyncTimeNs = -9223372036854775807L;
    public long vsyncDurationNs = -9223372036854775807L;

    public DisplayHelper(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void register();

    public abstract void unregister();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
