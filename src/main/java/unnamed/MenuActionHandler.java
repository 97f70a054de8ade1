/*
 * Handles a screen's toolbar actions. Back navigation goes to the host's back-press handling, and
 * one menu item id is reported as a click event and turned into an ItemSelected intent.
 */
package unnamed;

import android.view.MenuItem;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class MenuActionHandler implements MenuEventHandler {
    @NonNull
    public final BackPressHandler host;
    @NonNull
    public final IntentDispatcher<MenuIntent> menuIntentDispatcher;

    public MenuActionHandler(@NonNull ActivityBase host, @NonNull IntentDispatcher menuIntentDispatcher) {
        // Only the dispatcher gets a runtime null check; host relies on its annotation alone.
        Intrinsics.checkNotNullParameter(menuIntentDispatcher, "menuIntentDispatcher");
        this.host = host;
        this.menuIntentDispatcher = menuIntentDispatcher;
    }

    @Override
    public final void onNavigateBack() {
        host.onBackPressed();
    }

    @Override
    public final boolean onMenuItemClicked(@NonNull MenuItem menuItem) {
        boolean z;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any other item id returns false and dispatches nothing. The matching id reports first,
        // then dispatches, then returns true.
        if (menuItem.getItemId() == 2131429638) {
            EventNamespace eventNamespace = EventCatalog.namespace;
            EventReporter.report(EventCatalog.itemClickEvent);
            menuIntentDispatcher.dispatch(MenuIntent.ItemSelected.INSTANCE);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
