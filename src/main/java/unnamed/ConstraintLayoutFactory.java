/*
 * Builds a ConstraintLayout for an activity and its content view by calling the CaptureControls
 * helper with a proxy of that interface from InterfaceProxies.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutFactory {

    public static ConstraintLayout createLayout(Activity activity, View contentView) {
        return CaptureControls.CaptureControlsHelper.addCaptureControls(InterfaceProxies.create(CaptureControls.class), activity, contentView);
    }
}
