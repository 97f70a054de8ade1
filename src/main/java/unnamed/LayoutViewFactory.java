/*
 * Returns the camera-flip view of the given layout, found through a proxy of
 * CameraControlsProvider.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A factory for Layout View.
 */
public final class LayoutViewFactory {

    public static View createLayoutView(ConstraintLayout layout) {
        return CameraControlsProvider.Companion.findCameraFlip(ProxyFactory.createProxy(CameraControlsProvider.class), layout);
    }
}
