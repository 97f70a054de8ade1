/*
 * One-off tooltip for the teams access menu item. shouldShow gates the display, and show counts it
 * in a fatigue store and then anchors the tooltip below the item. Callers must check shouldShow
 * first, since show does not check again.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.twitter.util.user.UserIdentifier;

public class TeamsAccessTooltip {

    private final Context context;
    private final androidx.fragment.app.FragmentManager fragmentManager;
    private final OneOffPref fatigueStore;
    private final ToolbarHost menu;

    TeamsAccessTooltip(Context context, androidx.fragment.app.FragmentManager fragmentManager, OneOffPref fatigueStore, ToolbarHost menu) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.fatigueStore = fatigueStore;
        this.menu = menu;
    }

    private static final String KEY = "teams_access_accounts_tooltip_fatigue";

    /**
     * One-off tooltip anchored to the teams access menu item.
     */
    public static TeamsAccessTooltip create(Context context, androidx.fragment.app.FragmentManager fragmentManager, ToolbarHost menu) {
        // Every tooltip made here shares one fatigue store under KEY, which is not tied to a
        // specific user.
        OneOffPref store = new OneOffPref(KEY, 1, 0L, UserIdentifier.UNDEFINED);
        return new TeamsAccessTooltip(context, fragmentManager, store, menu);
    }

    public boolean shouldShow() {
        MenuItem menuItem = menu.findItem(MenuIds.teamsAccess);
        // The fragment manager check comes first because the fragment manager cannot take fragment
        // transactions after its state is saved. The other conditions require that the fatigue
        // store allow a showing, that some session be logged in, and that the menu item exist and
        // be visible.
        return !fragmentManager.isStateSaved() && fatigueStore.shouldShow() && hasActiveAccount() && menuItem != null && menuItem.isVisible();
    }

    public void show() {
        // The showing is counted before the tooltip is displayed, so it still counts if the
        // display call fails.
        fatigueStore.recordShown();
        Tooltips.anchorTo(context, MenuIds.teamsAccess)
            .setPlacement(Placement.BELOW)
            .setText(TooltipStrings.teamsAccessText)
            .setDuration(1)
            .show(fragmentManager, "teams_access_accounts_tooltip");
    }

    private static boolean hasActiveAccount() {
        // Returns true at the first logged-in session; an empty session list gives false.
        for (Session session : SessionManager.getInstance().getSessions()) {
            if (session.isLoggedIn()) {
                return true;
            }
        }
        return false;
    }

}
