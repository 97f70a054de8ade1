/*
 * Looks up the toolbar view by id in the activity and, only when it is a Toolbar, builds a
 * controller for it from the AppCompat activity; a missing or non-Toolbar view yields null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper2 {

    public static ToolbarController findToolbarController(Activity activity, androidx.appcompat.app.AppCompatActivity appCompatActivity) {
        View toolbarView = activity.findViewById(ToolbarViewIds.toolbar);
        if (!(toolbarView instanceof Toolbar)) {
            return null;
        }

        return ToolbarControllers.create(appCompatActivity, (Toolbar) toolbarView);
    }
}
