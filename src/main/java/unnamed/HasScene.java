/*
 * Single-method contract for types that return an android.transition.Scene.
 */
package unnamed;

import android.transition.Scene;

public interface HasScene {
    Scene getScene();
}
