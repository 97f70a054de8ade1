/*
 * Drives the home timeline toggle menu item and the logo replacement view in the toolbar. The
 * constructor may move a latest timeline to TOP, starts watching the user's subscription status,
 * and arranges for all subscriptions to be disposed when the lifecycle completable completes.
 * Status changes show or hide the logo replacement. handleDeepLink, for home URIs, watches
 * timeline changes to update the toggle's content description and adds the logo view to the
 * toolbar; for other URIs it hides the toggle.
 */
package unnamed;

import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import io.reactivex.disposables.CompositeDisposable;

public class HomeTimelineSpheresMenuController {
    private final BaseSearchActivity resources;
    private final SpheresLogoViewDelegate spheresView;
    private final SubscriptionStatusSource userStateSource;
    private final CompositeDisposable subscriptions;
    /**
     * Holds the per-toolbar timeline observers added through handleDeepLink. It is kept apart from
     * subscriptions, but both are disposed together.
     */
    private final CompositeDisposable stateSubscriptions;
    private final ErrorReporter3 errorReporter;
    private final HomeTimelineSwitchManager spheresState;

    public HomeTimelineSpheresMenuController(
            BaseSearchActivity activity,
            SpheresLogoViewDelegate verifiedSpaceLinkProvider,
            SubscriptionStatusSource subject2,
            CompletableAction completableAction,
            ErrorReporter3 errorReporter3,
            HomeTimelineSwitchManager homeTimelineSwitchManager,
            TimelinePinnedPreferences timelinePinnedPreferences) {
        subscriptions = new CompositeDisposable();
        stateSubscriptions = new CompositeDisposable();
        resources = activity;
        spheresView = verifiedSpaceLinkProvider;
        userStateSource = subject2;
        lifecycle = completableAction;
        errorReporter = errorReporter3;
        // Teardown is registered before any subscription exists. Once a CompositeDisposable is
        // disposed, RxJava disposes anything added to it later right away.
        completableAction.onCompleteRun(() -> disposeSubscriptions());
        spheresState = homeTimelineSwitchManager;
        // When the stored timeline is the latest one and the swipe-to-latest switch is on, the
        // state moves to TOP and the preference records that latest was pinned.
        if (spheresState.isLatestTimeline() &&
                FeatureSwitches.get().isEnabled("home_timeline_spheres_swipe_to_latest")) {
            spheresState.setTimeline(HomeTimelineType.TOP);
            timelinePinnedPreferences.setLatestPinned(true);
        }
        // Runs after every field is set, in case the source emits at once and onUserStateChanged
        // needs spheresView.
        subscribeUserState();
    }

    private final CompletableAction lifecycle;

    /**
     * The toggle item may be absent, and findItem returning null is tolerated.
     */
    private void hideMenuItem(ToolbarHost toolbarHost) {
        MenuItem menuItem = toolbarHost.findItem(AndroidIds.spheres_toggle);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    /**
     * Defaults to false when the switch has no value, so logo replacement stays off.
     */
    private static boolean isLogoReplacementEnabled() {
        return FeatureSwitches.get().getBoolean("subscriptions_blue_premium_labeling_htl_logo_replacement_enabled", false);
    }

    private void disposeSubscriptions() throws Exception {
        subscriptions.dispose();
        stateSubscriptions.dispose();
    }

    /**
     * Each call adds another observer, and each one updates the same toolbar's toggle until
     * disposal.
     */
    private void observeLogoReplacement(ToolbarHost toolbarHost) {
        stateSubscriptions.add(
                spheresState
                        .getTimelineObservable()
                        .observeOn(Schedulers2.mainThread())
                        .subscribeWith(
                                new ForwardingObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean isEnabled) {
                                        // The emitted Boolean only picks the on or off content
                                        // description.
                                        updateMenuItem(toolbarHost, isEnabled);
                                    }
                                }));
    }

    /**
     * Errors go to errorReporter instead of RxJava's global error handler.
     */
    private void subscribeUserState() {
        subscriptions.add(
                userStateSource
                        .observe()
                        .subscribe(
                                isSpheresEnabled -> onUserStateChanged(isSpheresEnabled),
                                errorReporter::report));
    }

    private void updateMenuItem(ToolbarHost toolbarHost, boolean enabled) {
        MenuItem menuItem = toolbarHost.findItem(AndroidIds.spheres_toggle);
        if (menuItem != null) {
            // The enabled flag picks only the description. Visibility comes from the global
            // HomeTimelineType check on the next line.
            String description = enabled
                    ? resources.getString(ResourceIds73.toggleOnDescription)
                    : resources.getString(ResourceIds73.toggleOffDescription);
            menuItem.setVisible(HomeTimelineType.Companion.isToggleEnabled());
            MenuItemHelper.setContentDescription2(menuItem, description);
        }
    }

    private void onUserStateChanged(boolean enabled) {
        // The logo is shown only when both the user state and the feature switch are true. Any
        // other combination hides it.
        if (enabled && isLogoReplacementEnabled()) {
            spheresView.showLogoReplacement();
        } else {
            spheresView.hideLogoReplacement();
        }
    }

    public void handleDeepLink(Uri uri, ToolbarHost toolbarHost) {
        if (HomeTimelineUris.isHomeUri(uri)) {
            // The observer is attached before the view is added, and both are tied to this
            // toolbarHost.
            observeLogoReplacement(toolbarHost);
            // Centered custom view, wrapping its content
            toolbarHost.getToolbar().addCustomView(this.spheresView.getView(), new ActionBar.LayoutParams(
                    -2,
                    -2,
                    17));
        } else {
            // For non-home URIs no observer or custom view is added.
            hideMenuItem(toolbarHost);
        }
    }
}
