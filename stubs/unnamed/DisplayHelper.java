package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/**
 * Stand-in for Media3's video frame-release display helper base: it holds the Choreographer (i)
 * and the DisplayManager (j), the last vsync time (k) and the refresh period in nanoseconds (l),
 * both unknown (C.TIME_UNSET) until sampled; a() starts sampling and b() stops it. Only changes of
 * a display matter to it.
 */
public abstract class DisplayHelper implements DisplayManager.DisplayListener {
    public final Choreographer i;
    public final DisplayManager j;
    public long k = -9223372036854775807L;
    public long l = -9223372036854775807L;

    public DisplayHelper(Choreographer choreographer, DisplayManager displayManager) {
        this.i = choreographer;
        this.j = displayManager;
    }

    public abstract void a();

    public abstract void b();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
