/*
 * Outline behaviour that turns off clipping a view to its outline and passes outline resets to the
 * shared default implementation.
 */
package unnamed;

import android.view.View;

public class ClipOutlineBehavior implements ViewOutlineBehavior {

    @Override
    public void disableClipToOutline(View view) {
        view.setClipToOutline(false);
    }

    @Override
    public void resetOutline(View view) {
        ViewOutlineBehaviorDefaults.resetOutline(this, view);
    }
}
