/*
 * Holds an android.view.Surface in a public final field as a ViewBase.
 */
package unnamed;

import android.view.Surface;

public class SurfaceWrapper implements ViewBase {
    public final Surface surface;

    public SurfaceWrapper(Surface surface) {
        this.surface = surface;
    }
}
