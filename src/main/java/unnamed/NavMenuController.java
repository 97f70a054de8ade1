/*
 * Supplies the note-creation toolbar menu and keeps its save item's enabled state in step with the
 * itemEnabled flag.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class NavMenuController implements MenuHandler {

    @NonNull
    public final NavigationDelegate navigator;
    /**
     * False until set, so the save item starts disabled. Callers change it and then prepare the
     * menu again.
     */
    public boolean itemEnabled;

    public NavMenuController(@NonNull NavigationDelegate navigator) {
        this.navigator = navigator;
    }

    @Override
    public final boolean onCreateMenu(@NonNull ToolbarHost navComponent, @NonNull Menu menu) {
        Intrinsics.checkNotNullParameter(navComponent, "navComponent");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Inflates the note_creation menu into the given menu and reports that it was handled.
        navComponent.inflateMenu(R.menu.note_creation, menu);
        return true;
    }

    @Override
    public final int onPrepareMenu(@NonNull ToolbarHost navComponent) {
        Intrinsics.checkNotNullParameter(navComponent, "navComponent");
        MenuItem menuItem = navComponent.findItem(R.id.action_save);
        // Does nothing if the inflated menu lacks action_save.
        if (menuItem != null) {
            menuItem.setEnabled(itemEnabled);
        }
        return 2;
    }
}
