/*
 * Controls the DM search entry point in a toolbar. onDeepLink shows or hides the search menu item
 * depending on whether the URI is a search URI. When it is one and server inbox search is enabled,
 * it also attaches a search hint view to the toolbar; the view is inflated on first use and kept
 * in a field for reuse. Tapping the hint navigates to the DM search content screen with a slide
 * transition. openDMSettings separately starts the DM settings activity with a custom animation.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.twitter.aeromod.settings.dm.DMSettingsActivity;
import com.twitter.dm.search.model.DMSearchContentViewArgs;

public class DMSearchMenuController {

    private final BaseSearchActivity activity;

    private View searchView;

    private final Navigator<?> navigator;

    public DMSearchMenuController(BaseSearchActivity activity, Navigator<?> navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    private void inflateSearchHint(ToolbarHost toolbarHost) {
        // The view is inflated with no parent, and showSearchView attaches it to the toolbar
        // afterwards.
        searchView = LayoutInflater.from(toolbarHost
                    .getToolbar()
                    .getView()
                    .getContext())
                .inflate(R.layout.dm_search_menu_hint, null, false);

        TextView searchHint = searchView.findViewById(ViewTagIds.searchHint);
        searchHint.setOnClickListener(this::onSearchClicked);
        // isFeatureEnabled is read once by its field initializer during construction, so a later
        // flag change does not alter the hint text.
        searchHint.setHint(isFeatureEnabled
                ? DmStrings.SEARCH_HINT_ENHANCED
                : DmStrings.SEARCH_HINT_DEFAULT);
    }

    private void onSearchClicked(View view) {
        DMSearchContentViewArgs args = new DMSearchContentViewArgs();
        navigator.navigate(new DMSearchContentViewIntent(args));
        activity.overridePendingTransition(Animations.ENTER_SLIDE, Animations.EXIT_SLIDE);
    }

    private void setMenuItemVisible(ToolbarHost toolbarHost, boolean visible) {
        MenuItem menuItem = toolbarHost.findItem(AndroidIds.menuSearch);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    public void openDMSettings() {
        Intent intent = new Intent(activity, DMSettingsActivity.class)
                .putExtra("page_render_type", 1)
                .putExtra("coming_from_global_settings", false);

        Bundle animation = ActivityOptionsFactory.makeCustomAnimation(
                    activity,
                    SettingsAnimations.ENTER,
                    SettingsAnimations.EXIT
                ).toBundle();
        activity.startActivity(intent, animation);
    }

    private void showSearchView(ToolbarHost toolbarHost) {
        if (searchView == null) {
            inflateSearchHint(toolbarHost);
        }
        // Checking the parent stops repeated deep links from adding the same view twice; the -1 by
        // -1 layout params make it MATCH_PARENT in both directions.
        if (searchView.getParent() == null) {
            toolbarHost.getToolbar().addView(
                    this.searchView,
                    new androidx.appcompat.app.ActionBar.LayoutParams(-1, -1));
        }
    }

    public void onDeepLink(Uri uri, ToolbarHost toolbarHost) {
        boolean isFirstLevel = DeepLinkUtils.isSearchUri(uri);
        if (isFirstLevel && DmFeatureFlags.isInboxSearchServerEnabled()) {
            showSearchView(toolbarHost);
        }
        // Visibility depends only on the URI, so a search URI shows the menu item even when server
        // search is off; setMenuItemVisible ignores a missing item.
        setMenuItemVisible(toolbarHost, isFirstLevel);
    }

    private final boolean isFeatureEnabled = DmFeatureFlags.isInboxSearchMessageResultsEnabled();
}
