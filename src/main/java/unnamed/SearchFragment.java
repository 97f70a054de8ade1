/*
 * Activity controller that adds search to a screen. It wires SearchManager listeners, registers
 * itself with a menu controller, and shows or hides a search bar with start and stop. It also
 * starts or stops a subscription manager with resume and pause. SearchState decides whether the
 * search menu is inflated, whether the bar may show, and what isSearchable reports. Back presses
 * first try to collapse the search menu. The options menu sends the search item to the optional
 * SearchHandler and the bug-report item to BugReporter. Intent extras that fail IntentChecks are
 * cleared.
 */
package unnamed;

import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.twitter.metrics.di.app.PerformanceMetricsObjectSubgraph;
import com.twitter.util.user.UserIdentifier;

/**
 * Activity controller with search support: search menu, search bar and search handler.
 */
public class SearchFragment extends BaseActivityController implements OptionsMenuCallbacks, SearchBarCallbacks, SearchCapable {

    public SearchFragment(@Nonnull Intent intent, @Nonnull FragmentUtilities fragmentUtilities,
                          @Nonnull Resources resources,
                          @Nonnull ActivityFinisher activityFinisher,
                          @Nonnull InstanceProvider<DelegateActivity> delegateActivityProvider,
                          @Nonnull PreferenceStore preferenceManager,
                          @Nonnull ActivityHost activityHost,
                          @Nonnull ProgressIndicator progressIndicator, @Nonnull OrientationController orientationController,
                          @Nonnull LayoutInflater layoutInflater,
                          @Nonnull EventNotifier<TopBarNavigationEvent> topBarNavigationNotifier,
                          @Nonnull UserIdentifier userIdentifier, @Nonnull SearchState searchState,
                          @Nonnull InstanceProvider<SearchBar> searchBarProvider, @Nonnull SubscriptionManager subscriptionManager,
                          @Nonnull SearchMenuController menuController, @Nonnull LifecycleHelper lifecycleHelper,
                          @Nonnull Navigator<?> searchNavigator, @Nullable SearchHandler searchHandler,
                          @Nonnull RecentQueryProvider recentQueryProvider) {
        super(intent, fragmentUtilities, resources, searchState, activityFinisher,
                delegateActivityProvider, preferenceManager, activityHost, progressIndicator,
                orientationController, layoutInflater, topBarNavigationNotifier, userIdentifier);
        this.searchState = searchState;
        this.searchBarProvider = searchBarProvider;
        // The system service is cast to SearchManager without a check. Cancelling uses a new
        // SearchCancelListener, and dismissing the search UI clears the recent query provider.
        SearchManager searchManager = (SearchManager) activityHost.getSystemService("search");
        searchManager.setOnCancelListener(new SearchCancelListener());
        searchManager.setOnDismissListener(() -> recentQueryProvider.clear());
        this.subscriptionManager = subscriptionManager;
        this.menuController = menuController;
        // attach runs during construction, so the menu controller already holds this controller
        // while lifecycleHelper, navigator and searchHandler are still unassigned.
        menuController.attach(this);
        this.lifecycleHelper = lifecycleHelper;
        this.navigator = searchNavigator;
        this.searchHandler = searchHandler;
        // Untrusted extras are dropped and the host is closed.
        if (!IntentChecks.hasTrustedExtras(intent)) {
            intent.replaceExtras((Bundle) null);
            HostCloser.close(activityHost);
        }
    }

    @Override
    public void onNewIntent(@Nonnull Intent intent) {
        super.onNewIntent(intent);
        // Unlike the constructor, a new intent that fails the check only loses its extras; the
        // host is not closed.
        if (!IntentChecks.hasTrustedExtras(intent)) {
            intent.replaceExtras((Bundle) null);
        }
    }

    @Override
    public void onPause() {
        // The menu collapses and subscriptions stop before performance data is flushed.
        // super.onPause runs last, while onResume calls super first, so the two run in opposite
        // order.
        menuController.collapse();
        SubscriptionManager unsubscribeManager = this.subscriptionManager;
        ObjectChecks.checkNotNull(unsubscribeManager);
        unsubscribeManager.stop();
        PerformanceMetricsObjectSubgraph.get().getPerformanceTracker().flush();
        lifecycleHelper.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SubscriptionManager subscriptionManager = this.subscriptionManager;
        ObjectChecks.checkNotNull(subscriptionManager);
        subscriptionManager.start();
        lifecycleHelper.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(@Nonnull OptionsMenuHost optionsMenu,
                                       @Nonnull Menu menu) {
        // The menu resource is inflated only when showSearchMenu is set, but the method returns
        // true either way.
        if (searchState.showSearchMenu) {
            menuController.inflate(optionsMenu, menu, 2131689479);
        }
        return true;
    }

    public final void hideSearchBar() {
        InstanceProvider<SearchBar> searchBarProvider = this.searchBarProvider;
        // The provider is queried twice. A null bar leaves nothing to hide.
        if (searchBarProvider.get() != null) {
            searchBarProvider.get().view.hide();
        }
    }

    @Override
    public void onStart() {
        // onStart and onStop only toggle the search bar; neither calls super.
        showSearchBar();
    }

    public final void showSearchBar() {
        if (searchState.showSearchBar) {
            InstanceProvider<SearchBar> searchBarProvider = this.searchBarProvider;
            if (searchBarProvider.get() != null) {
                SearchBar searchBar = searchBarProvider.get();
                // A bar whose state is 0 stays hidden even when showSearchBar is set.
                if (searchBar.state != 0) {
                    searchBar.view.show();
                }
            }
        }
    }


    @Nullable
    public final SearchHandler searchHandler;

    /**
     * @return whether search is enabled.
     */
    @Override
    public final boolean isSearchable() {
        return searchState.searchable;
    }

    @Override
    public void onStop() {
        hideSearchBar();
    }

    @Override
    public boolean supportsBackNavigation() {
        // Any subclass that implements BackNavigationExempt reports no back-navigation support.
        return !(this instanceof BackNavigationExempt);
    }

    /**
     * Returns true when collapsing the menu consumed the back press. Otherwise super.goBack
     * runs and its result is returned.
     */
    @Override
    public boolean goBack() {
        boolean menuControllerClosed = this.menuController.collapse();
        if (menuControllerClosed) {
            return true;
        }

        return super.goBack();
    }

    @Override
    public void onNavigateBack() {
        navigator.goBack();
    }

    @Override
    public boolean onOptionsItemSelected(@Nonnull MenuItem item) {
        int menuItemId = item.getItemId();
        // For the search item, the method returns true only when a SearchHandler exists and its
        // onSearchRequested returns true. Without a handler it returns false, and the item is not
        // consumed.
        if (menuItemId == 2131431410) {
            boolean consumed = false;
            if (searchHandler != null) {
                if (searchHandler.onSearchRequested()) {
                    consumed = true;
                }
            }
            return consumed;
        } else if (menuItemId == 2131430380) {
            BugReporter bugReporter = BugReporter.get();
            // An unfinished report is resumed instead of a new one being composed.
            if (bugReporter.hasPendingReport()) {
                bugReporter.resumePendingReport();
            } else {
                // A new report takes its subject from a string resource and its recipient from
                // BugReporter. The template body ends with the reporter's diagnostics, and the
                // result goes to a ResultConsumer tagged 3 with this controller.
                String subject = getString(2131952126);
                String emailAddress = bugReporter.recipientAddress();
                String body =
                        "Thanks for filing a bug!\n\nSummary: \n\nSteps to reproduce: \n\nExpected "
                                + "results: \n\nActual results: \n\n" + bugReporter.diagnostics();
                bugReporter.composeReport(subject, emailAddress, body, true).subscribe(
                        new ResultConsumer(3, this), RxCallbacks.DEFAULT_ERROR);
            }
            // The bug-report item is consumed both when a report is resumed and when a new one is
            // composed.
            return true;
        } else {
            // Any other item id is handled by the base class.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void releaseResources() {
        // Closes the host with the same HostCloser call the constructor uses when the extras check
        // fails.
        HostCloser.close(activityHost);
    }

    @Nonnull
    public final Navigator<?> navigator;

    @Nonnull
    public final SearchState searchState;

    @Nonnull
    public final InstanceProvider<SearchBar> searchBarProvider;


    @Nonnull
    public final SubscriptionManager subscriptionManager;

    @Nonnull
    public final SearchMenuController menuController;

    @Nonnull
    public final LifecycleHelper lifecycleHelper;
}
