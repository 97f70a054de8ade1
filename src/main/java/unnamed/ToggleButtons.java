/*
 * Finds the flash toggle button in a constraint layout. Each call delegates to
 * CameraControlsHelper with a new proxy for CameraControlsProvider.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.twitter.ui.widget.ToggleImageButton;

public final class ToggleButtons
{
    public static ToggleImageButton getFlashToggle(final ConstraintLayout constraintLayout) {
        return CameraControlsProvider.CameraControlsHelper.findFlashToggle(ProxyFactory.createProxy(CameraControlsProvider.class), constraintLayout);
    }
}
