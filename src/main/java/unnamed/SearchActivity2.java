/*
 * Activity controller that hosts an optional search box and wires it into the options menu, back
 * handling and lifecycle hooks. The constructor keeps a RefreshController only when a component
 * source is supplied. It also registers SearchManager cancel and dismiss listeners, installs
 * itself as the menu controller's adapter, and sends the user to login when the launch intent
 * lacks usable extras. unregisterStateListener pauses the search component and handleNotification
 * resumes it, each also reporting to the lifecycle reporter. The Graph options flags decide
 * whether search attaches, is retained and shows in the menu.
 */
package unnamed;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public class SearchActivity2
        extends BaseFragmentActivity
        implements OptionsMenuHost, Stoppable, Enableable {

    protected final Graph options;
    protected final Navigator<?> contentDelegate;
    private final RefreshController refreshController;
    private final SearchComponent componentHolder;
    private final MenuController searchController;
    private final LifecycleReporter lifecycleReporter;
    private final SearchRequestListener searchRequestHandler;

    protected SearchActivity2(Intent intent,
            ViewLifecycle2 lifecycle,
            Resources resources,
            RequestFactory requestFactory,
            Provider<Clock> clockSource,
            ResultSink bus,
            androidx.fragment.app.FragmentActivity fragmentManager,
            SubgraphHolder subgraphHolder,
            TweetComposeListener composeListener,
            LayoutInflater inflater,
            EventSource<MenuEvent> eventSource,
            UserIdentifier user,
            Graph options,
            ComponentSource componentSource,
            RefreshController refreshController,
            SearchComponent componentHolder,
            MenuController menuController,
            LifecycleReporter lifecycleReporter,
            Navigator<?> contentDelegate,
            SearchRequestListener searchRequestHandler) {
        super(intent,
                lifecycle,
                resources,
                options,
                requestFactory,
                clockSource,
                bus,
                fragmentManager,
                subgraphHolder,
                composeListener,
                inflater,
                eventSource,
                user);
        this.options = options;
        // Without a component source refreshController stays null, which turns resetSearchBox and
        // maybeAttachSearch into no-ops.
        if (componentSource != null) {
            this.refreshController = refreshController;
            // Must follow the assignment above, because maybeAttachSearch reads the
            // refreshController field.
            maybeAttachSearch();
        } else {
            this.refreshController = null;
        }
        // Registers static listeners on the system SearchManager so cancel and dismiss are logged
        // without holding this instance.
        setupSearchManager(fragmentActivity);
        this.componentHolder = componentHolder;
        this.searchController = menuController;
        // Adapter registration happens before lifecycleReporter, contentDelegate and
        // searchRequestHandler are assigned, so those are still null at this point.
        menuController.setAdapter(this);
        this.lifecycleReporter = lifecycleReporter;
        this.contentDelegate = contentDelegate;
        this.searchRequestHandler = searchRequestHandler;
        // The intent's extras have already been cleared when this redirect runs.
        if (!applyAccountFromIntent(intent)) {
            LoginRedirect.start(fragmentActivity);
        }
    }

    // Intents without usable extras get their extras cleared.
    private static boolean applyAccountFromIntent(Intent intent) {
        if (!IntentExtras.hasExtras(intent)) {
            intent.replaceExtras((Bundle) null);
            // The constructor uses false to redirect to login, while onNewIntent ignores the
            // return value.
            return false;
        }
        return true;
    }

    private void startShareChooser(Intent intent) throws Exception {
        // Wraps the bug report intent in a system chooser with no title.
        fragmentActivity.startActivity(Intent.createChooser(intent, null));
    }

    private static void logSearchCancel() {
        Analytics.log(new ClientEventLog().setEventName("::search_box:cancel"));
    }

    private static void logSearchDismiss() {
        SearchSubgraph.get().getSearchDismissListener().onDismiss();
    }

    private static void setupSearchManager(Context context) {
        SearchManager manager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        manager.setOnCancelListener(() -> logSearchCancel());
        manager.setOnDismissListener(() -> logSearchDismiss());
    }

    @Override
    protected void onInvalidIntent() {
        contentDelegate.close();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected void onLoggedOut() {
        LoginRedirect.start(fragmentActivity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent gets the same extras check and clearing as the launch intent, but never
        // triggers the login redirect.
        applyAccountFromIntent(intent);
    }

    @Override
    protected void unregisterStateListener() {
        isSearchEnabled();
        SearchComponent component = getComponent2();
        // The component is paused before the reporter and before super runs, the reverse of
        // handleNotification, which resumes after super.
        component.pause();
        SessionTracker.getInstance().reset();
        lifecycleReporter.onPause();
        super.unregisterStateListener();
    }

    @Override
    protected void handleNotification() {
        super.handleNotification();
        SearchComponent component = getComponent2();
        component.resume();
        lifecycleReporter.onResume();
    }

    @Override
    public void refresh() {
        maybeAttachSearch();
    }

    protected final boolean isSearchEnabled() {
        return searchController.isEnabled();
    }

    protected final SearchComponent getComponent2() {
        return Preconditions2.checkNotNull(componentHolder);
    }

    public final void resetSearchBox() {
        RefreshController refreshController = this.refreshController;
        if (refreshController != null) {
            refreshController.reset();
        }
    }

    public final void setSearchQuery(CharSequence query) {
        getSearchBar().setQuery(query);
    }

    public final void maybeAttachSearch() {
        // Attaching needs both the attachSearch option and a refresh controller; refresh re-runs
        // this same check.
        if (options.attachSearch) {
            RefreshController refreshController = this.refreshController;
            if (refreshController != null) {
                refreshController.attach();
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        int current = MenuIds.search;

        // The search item delegates to the request listener and reports unhandled (false) when
        // none was supplied.
        if (menuItemId == current) {
            SearchRequestListener handler = searchRequestHandler;
            return (handler != null) ? handler.onSearchRequested() : false;
        }

        // This item toggles a bug report. An in-progress report is cancelled; otherwise one is
        // built from a template body plus diagnostics and shown in a share chooser. Either way the
        // item counts as consumed.
        if (menuItemId == ViewIds5.RESOURCE_ID) {
            BugReporter bugReporter = BugReporters.get();
            if (bugReporter.isReportInProgress()) {
                bugReporter.cancelReport();
            } else {
                SearchActivity2 activity = this;
                bugReporter.createReport(getString(ResourceIds37.secondResId), bugReporter.getRecipients(),
                    "Thanks for filing a bug!\n\nSummary: \n\nSteps to reproduce: \n\nExpected results: \n\nActual results: \n\n" + bugReporter.getDiagnostics(),
                true).subscribe(intent -> activity.startShareChooser(intent));
            }
            return true;
        }

        return super.onMenuItemSelected(menuItem);
    }

    @Override
    public final boolean isSearchRetained() {
        return options.retainSearch;
    }

    @Override
    public boolean onBackPressed() {
        // While search is enabled, back is consumed here and never reaches super.
        if (searchController.isEnabled()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(ToolbarHost toolbar, Menu menu) {
        // Search entries are added only when showSearchMenu is set, but true is returned either
        // way.
        if (options.showSearchMenu) {
            searchController.onPrepareMenu(toolbar, menu, ResourceIds12.LAYOUT_RES_ID);
        }
        return true;
    }

    @Override
    public void stop() {
        // Delegates to resetSearchBox, which does nothing when no refresh controller was kept.
        resetSearchBox();
    }
}
