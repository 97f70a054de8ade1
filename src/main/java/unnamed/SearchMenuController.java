package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The toolbar menu of a screen on {@link BaseSearchActivity}: inflates the screen's options menu and
 * shows its search item where the host supports search ({@link OptionsMenuHost#supportsSearch()}).
 * The search box is enabled while that item is expanded; the title is the text that it shows.
 */
public final class SearchMenuController implements MenuController {
    private MenuEventListener listener;
    private Stoppable adapter;
    private MenuState state;
    private CharSequence title;
    private MenuItem searchItem;

    @Override
    public void onPrepareMenu(ToolbarHost toolbarHost, Menu menu, int phase) {
        toolbarHost.inflateMenu(phase, menu);
        searchItem = menu.findItem(MenuItemIds.search);
        if (searchItem != null) {
            searchItem.setVisible(adapter instanceof OptionsMenuHost && ((OptionsMenuHost) adapter).supportsSearch());
            if (title != null) {
                searchItem.setTitle(title);
            }
        }
    }

    @Override
    public void setListener(MenuEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(Stoppable adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setState(MenuState state) {
        this.state = state;
    }

    @Override
    public MenuState getState() {
        return state;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (searchItem != null && title != null) {
            searchItem.setTitle(title);
        }
    }

    @Override
    public boolean isEnabled() {
        return searchItem != null && searchItem.isActionViewExpanded();
    }

    @Override
    public boolean isVisible() {
        return searchItem != null && searchItem.isVisible();
    }

    /** Whether the menu is prepared and a host is set. */
    @Override
    public boolean isReady() {
        return searchItem != null && adapter != null;
    }

    @Override
    public boolean isCollapsed() {
        return !isEnabled();
    }

    /** Closes the search box and forgets its text and state. */
    @Override
    public void reset() {
        if (searchItem != null) {
            searchItem.collapseActionView();
        }
        title = null;
        state = null;
    }
}
