package unnamed;

import android.view.MenuItem;

public final class MenuActionHandler implements MenuEventHandler {
    @nsi
    public final BackPressHandler host;
    @nsi
    public final IntentDispatcher<MenuIntent> menuIntentDispatcher;

    public MenuActionHandler(@nsi ActivityBase host, @nsi IntentDispatcher menuIntentDispatcher) {
        e9e.f(menuIntentDispatcher, "menuIntentDispatcher");
        this.host = host;
        this.menuIntentDispatcher = menuIntentDispatcher;
    }

    @Override
    public final void onNavigateBack() {
        host.onBackPressed();
    }

    @Override
    public final boolean onMenuItemClicked(@nsi MenuItem menuItem) {
        boolean z;
        e9e.f(menuItem, "item");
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
