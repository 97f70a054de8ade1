/*
 * Configures an activity's toolbar menu. Preparing the menu only sets the host's title from one
 * string resource of the activity and leaves the menu itself untouched. The menu flags are a fixed
 * value.
 */
package unnamed;

import android.app.Activity;
import android.view.Menu;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityMenuController
implements NavMenuConfigurator {
    @NonNull
    public final Activity activity;

    public ActivityMenuController(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final boolean onPrepareMenu(@NonNull ToolbarHost navComponent, @NonNull Menu menu) {
        Intrinsics.checkNotNullParameter(navComponent, "navComponent");
        Intrinsics.checkNotNullParameter(menu, "menu");
        String string2 = this.activity.getString(2131953830);
        navComponent.setTitle(string2);
        return true;
    }

    @Override
    public final int getMenuFlags(@NonNull ToolbarHost navComponent) {
        Intrinsics.checkNotNullParameter(navComponent, "navComponent");
        // The same flags value is returned for every host.
        return 2;
    }
}
