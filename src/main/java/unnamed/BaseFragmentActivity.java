package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

/**
 * Base for a screen built on a FragmentActivity. The constructor does all setup. It finishes early
 * when the intent is invalid, or when login is required and the user is logged out, and then skips
 * every later registration.
 */
public abstract class BaseFragmentActivity implements ActivityMenuCallbacks, NavMenuCallbacks, ItemHost, BackPressHandler {

    private final SessionListener stateListener;
    private final Resources appResources;
    private final UserIdentifier userIdentifier;
    private final ActivityViewOptions config;
    private final Provider<NavigationComponent> lazyComponentProvider;
    private final Intent intent;
    private final TweetComposeListener receiverRegistry;
    private boolean accountSwitched;

    private NavigationComponent cachedHost;
    protected final RequestFactory viewStore;

    protected final androidx.fragment.app.FragmentActivity fragmentActivity;

    protected final ResultSink finisher;
    private ComposeResult contentView;

    protected BaseFragmentActivity(
                final Intent intent,
                final ViewLifecycle2 lifecycle,
                final Resources resources,
                final ActivityViewOptions config,
                final RequestFactory viewStore,
                final Provider<NavigationComponent> componentProvider,
                final ResultSink finisher,
                final androidx.fragment.app.FragmentActivity fragmentActivity,
                final ActivityCallbackRegistry resultRegistry,
                final TweetComposeListener receiverRegistry,
                final LayoutInflater layoutInflater,
                final EventSource<MenuEvent> menuEventRelay,
                final UserIdentifier userIdentifier) {
        this.viewStore = viewStore;
        this.lazyComponentProvider = componentProvider;
        this.config = config;
        this.fragmentActivity = fragmentActivity;
        this.appResources = resources;
        this.finisher = finisher;
        this.receiverRegistry = receiverRegistry;
        this.stateListener = (session) -> handleLoggedOutState(session);
        this.intent = intent;
        this.userIdentifier = userIdentifier;

        // We will create view resources FIRST - prior to verifying intent or authorization.
        var viewLayoutRes = config.layoutResId;
        // A zero layout id leaves no content view, so getBinder and findViewById2 throw on such
        // screens.
        if (viewLayoutRes != 0) {
            var content = layoutInflater.inflate(viewLayoutRes, null, false);
            // The layout is inflated before the intent and login checks, so the content view
            // exists even on the early-finish paths.
            setContentViewOnce(content);
        }

        // Apply the account from the intent; an invalid intent finishes early.
        if (!applyAccountFromIntent(intent)) {
            // Nothing past this point runs, so no lifecycle, menu or new-intent subscriptions are
            // registered.
            onInvalidIntent();
            finisher.flush();
            return;
        }

        // Early exit if we're not logged in.
        if (config.requiresLogin && userIdentifier.isLoggedOutUser()) {
            onLoggedOut();
            finisher.flush();
            return;
        }

        // Apply system UI flag 0x100 to the decor view.
        AndroidUtils.addSystemUiFlags(fragmentActivity.getWindow().getDecorView(), 0x100);

        // Subscribe to lifecycle events once the main looper runs.
        final var handler = new Handler(Looper.getMainLooper());
        // Posting runs the lifecycle subscriptions on the main thread after the current message. A
        // constructor running there, subclass constructors included, finishes first.
        handler.post(() -> bindNavigationEvents(lifecycle));

        // Scribe overflow menu clicks
        RxExtensionsKt.subscribeWithCompletion(
                EventFilterKt.eventsOfType(menuEventRelay, MenuEvent.MenuOverflowClick.class)
                        .filter(BaseFragmentActivity::hasPayload),
                this::onPayloadReceived);

        // Later intents delivered to the activity go to onNewIntent, which applies the account
        // extra again.
        resultRegistry.addNewIntentCallback(new NewIntentCallback() {
            @Override
            public void onNewIntent(final Activity requester, final Intent intent) {
                BaseFragmentActivity.this.onNewIntent(intent);
            }
        });
    }

    // Applies the account from the intent extras; returns false for an invalid intent.
    private boolean applyAccountFromIntent(final Intent intent) {
        // With no extras, the extras are dropped and the intent counts as invalid.
        if (!IntentExtras.hasExtras(intent)) {
            // ensure there isn't any bundle data attached to the intent
            intent.replaceExtras((Bundle) null);
            return false;
        }
        // Reset on every valid intent. It is set again only when a different logged-in account
        // becomes current.
        accountSwitched = false;
        UserIdentifier userIdentifier = IntentExtras.getUserIdentifier(
                intent,
                "AbsFragmentActivity_account_user_identifier");
        // Ensure that the specified account even exists as a logged in account.
        if (UserIdentifier.isCurrentlyLoggedIn(userIdentifier)) {
            // When the extra already names the current user, nothing is switched and
            // accountSwitched stays false.
            if (!UserIdentifier.isCurrentUser(userIdentifier)) {
                LoggedInFilter.createDefaultSettings().setCurrentUser(userIdentifier);
                this.accountSwitched = true;
            }
            // The extra has been consumed; remove it.
            intent.removeExtra("AbsFragmentActivity_account_user_identifier");
        }
        return true;
    }

    /**
     * Handles a MenuItem with an attached intent
     *
     * @return true if this menuItem had an attached intent
     */
    private boolean handleMenuItemIntent(MenuItem item) {
        if (item.getIntent() != null) {
            fragmentActivity.startActivity(item.getIntent());
            return true;
        }
        // Menu item did not have an intent
        return false;
    }

    //Top-level View Events lifecycle helpers
    private void handleLoggedOutState(Session sv) {
        // This is the session callback, registered between resume and stop. It acts only on
        // screens that require login.
        if (this.config.requiresLogin) {
            onLoggedOut();
        }
    }

    private void onNotificationEvent(final ConstantFunction event) {
        handleNotification();
    }

    private void onStopEvent(final ConstantFunction event) {
        unregisterStateListener();
    }

    private void onResumeEvent(final ConstantFunction event) {
        onPostResume();
    }

    private void bindNavigationEvents(ViewLifecycle2 lifecycle) {
        // Resume adds the session listener through handleNotification and stop removes it, so the
        // listener is held only between those events.
        RxExtensionsKt.subscribeWithCompletion(lifecycle.observeResume(), this::onNotificationEvent);
        RxExtensionsKt.subscribeWithCompletion(lifecycle.observeStop(), this::onStopEvent);
        RxExtensionsKt.subscribeWithCompletion(lifecycle.observePostResume(), this::onResumeEvent);
    }

    private static boolean hasPayload(final MenuEvent.MenuOverflowClick e) throws Exception {
        return e.getMenu() != null;
    }

    private void onPayloadReceived(final MenuEvent.MenuOverflowClick click) {
        scribeOverflowClick();
    }

    private void scribeOverflowClick() {
        // Logged only when the stored "scribe_api_sample_size" rate samples this event. The rate
        // defaults to NONE.
        var state = EventStateHelper.getStoredState("scribe_api_sample_size", SamplingRate.NONE);
        if (state.shouldSample()) {
            var logEvent = new ClientEventLog();
            Analytics.log(logEvent.withEventName(":navigation_bar:overflow::click"));
        }
    }

    /***
     * Invoked when the intent is invalid and on back navigation.
     */

    protected abstract void onInvalidIntent();

    /***
     * Invoked when a logged-in user is required.
     */

    protected abstract void onLoggedOut();

    /**
     * Back navigation logs a sampled back-button click, then finishes through the same path as an
     * invalid intent.
     */
    @Override
    public void onNavigateBack() {
        // Track
        var state = EventStateHelper.getStoredState("scribe_api_sample_size", SamplingRate.NONE);
        if (state.shouldSample()) {
            var logEvent = new ClientEventLog();
            Analytics.log(logEvent.withEventName(":navigation_bar::back_button:click"));
        }

        // Delegate
        onInvalidIntent();
    }

    /***
     * Called on the post-resume lifecycle event.
     */

    protected void onPostResume() {
    }

    /***
     * @param intent a non-null {@link Intent} reference.
     */

    protected void onNewIntent(final Intent intent) {
        // An invalid new intent is ignored, and the activity keeps its current intent.
        if (!applyAccountFromIntent(intent)) {
            return;
        }
        // Report the account switch.
        if (accountSwitched) {
            // The origin extra names the caller in the report and is removed once reported.
            var callerOriginID = intent.getStringExtra("AbsFragmentActivity_intent_origin");
            ErrorReporter.report(new IllegalStateException("Account switch from " + callerOriginID + " invalidates object graphs"));
            intent.removeExtra("AbsFragmentActivity_intent_origin");
        }
        // Set last, so the activity sees the intent with its consumed extras removed.
        fragmentActivity.setIntent(intent);
    }

    protected void unregisterStateListener() {
        receiverRegistry.removeListener(stateListener);
    }

    protected void handleNotification() {
        Logger7.log("Notifications", "Notification received in AbsFragmentActivity");

        // This checks the user that is current at resume time, not the identifier passed at
        // construction. When that user is logged out, the listener is not added.
        if (this.config.requiresLogin && UserIdentifier.getCurrent().isLoggedOutUser()) {
            onLoggedOut();
            return;
        }
        receiverRegistry.addListener(stateListener);
    }

    /**
     * Sets the root content view; may only be called once.
     *
     * @param view the non-null view to be set as the root content view.
     */
    protected final void setContentViewOnce(final View view) {
        // The constructor already calls this when layoutResId is non-zero, so a later call from a
        // subclass throws.
        if (contentView != null) {
            throw new IllegalStateException("Content view has already been set.");
        }
        contentView = SubtaskStateFactory.create(this, view);
    }

    /**
     * @param host The toolbar that exists
     * @return The mode of the options menu.
     */
    @Override
    public int getOptionsMenuMode(ToolbarHost host) {
        return 0x2;
    }

    /**
     * @return the {@link ComposeResult} for the root content view
     */
    @Override
    public final ComposeResult getBinder() {
        // Throws on screens whose layoutResId is zero and that never called setContentViewOnce.
        if (contentView == null) {
            throw new IllegalStateException("Content view has not been set.");
        }
        return contentView;
    }

    /**
     * @param item which has been chosen
     * @return True if the menu action was handled, false otherwise.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Overflow selections are logged here, sampled. The item still counts as handled only if
        // it carries an intent.
        if (item.getItemId() == NavigationMenuIds.overflow) {
            final var state = EventStateHelper.getStoredState("scribe_api_sample_size", SamplingRate.NONE);
            if (state.shouldSample()) {
                final var log = new ClientEventLog();
                Analytics.log(log.withEventName(":navigation_bar:overflow::click"));
            }
        }
        return handleMenuItemIntent(item);
    }

    protected final <V extends View> V findViewById2(int id) {
        return getBinder().getView().findViewById(id);
    }

    protected final void finishActivity() {
        finisher.flush();
    }

    protected final ContentResolver getContentResolver() {
        return fragmentActivity.getContentResolver();
    }

    /**
     *
     * @return The non-null {@link NavigationComponent} reference for this UI screen.
     */
    public final NavigationComponent getComponent() {
        // Resolved on first use. A null from the provider is replaced by
        // NavigationComponents.DEFAULT, and the result is cached.
        if (cachedHost == null) {
            cachedHost = Preconditions2.defaultIfNull(
                    lazyComponentProvider.get(),
                    NavigationComponents.DEFAULT
            );
        }
        return cachedHost;
    }

    /**
     *
     * @return The non-null toolbar host reference for the component state.
     */
    public final ToolbarHost getComponentState() {
        return getComponent().getToolbarHost();
    }

    protected final UserIdentifier getUserIdentifier() {
        return userIdentifier;
    }

    protected final Resources getAppResources() {
        return appResources;
    }

    protected final String getString(int stringResId) {
        return appResources.getString(stringResId);
    }

    @Override
    public boolean onBackPressed() {
        // Clears the account-switch flag. Returning false leaves the back press unconsumed.
        if (accountSwitched) {
            accountSwitched = false;
        }
        return false;
    }

    protected final androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return fragmentActivity.getSupportFragmentManager();
    }

    protected final CharSequence getText(int string) {
        return appResources.getText(string);
    }

    @Override
    public boolean onCreateOptionsMenu(ToolbarHost toolbarHost, Menu menu) {
        return false;
    }

    public final ViewGroup getRootView() {
        return getComponent().getContainer();
    }

}
