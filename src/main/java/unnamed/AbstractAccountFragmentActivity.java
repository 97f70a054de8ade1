/*
 * Base activity for account-bound screens. onCreate runs these steps in order: it builds the
 * launch options from createArgs, lays out any content the view graph supplies, applies an
 * account-switch request carried by the intent, and applies the login requirement. It then hands
 * over to the subclass's setupContent. The launch options and the accountSwitched and initialized
 * flags are shared state that later callbacks read, so onResume, onDestroy and the session
 * listener all rely on onCreate having run first. Menu openings are pushed onto a subject, and
 * onCreate subscribes to them to log sampled overflow clicks.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class AbstractAccountFragmentActivity extends ActivityBase
{
    /**
     * Set by handleIntentAccount when the intent names a logged-in user who is not the current
     * one. onNewIntent reads it, and clearAccountSwitch resets it.
     */
    private boolean accountSwitched;
    /**
     * Becomes true only after every onCreate check has passed and setupContent has run. An
     * activity that finished early therefore never reaches onCleanup.
     */
    private boolean initialized;
    /**
     * Built in onCreate. onResume and the session listener read requiresLogin from it, so both
     * need onCreate to have run.
     */
    private Graph launchArgs;
    private ContentViewHost viewHost;
    private final SessionChangeListener resumeListener;
    /**
     * A PublishSubject delivers only the events emitted after a subscriber attaches, so nothing is
     * replayed to late subscribers.
     */
    private final PublishSubject<MenuEvent> menuEvents = PublishSubject.create();
    
    public AbstractAccountFragmentActivity() {
        // Made once so that onPause can remove the same listener instance that onResume added.
        this.resumeListener = session -> this.onLoggedOutCheck(session);
    }
    
    /**
     * Returns false only when the intent has no extras; in that case it also clears the extras.
     * The account extra is removed only once it has been applied, so a redelivered intent does not
     * switch accounts again.
     */
    private boolean handleIntentAccount(final Intent intent) {
        if (!IntentExtras.hasExtras(intent)) {
            intent.replaceExtras((Bundle)null);
            return false;
        }
        // Reset on every call, so the flag reflects only the latest intent handled.
        this.accountSwitched = false;
        final UserIdentifier userIdentifier = IntentExtras.getUserIdentifier(intent, "AbsFragmentActivity_account_user_identifier");
        if (UserIdentifier.isCurrentlyLoggedIn(userIdentifier)) {
            if (!UserIdentifier.isCurrentUser(userIdentifier)) {
                LoggedInFilter.createDefaultSettings().setCurrentUser(userIdentifier);
                this.accountSwitched = true;
            }
            intent.removeExtra("AbsFragmentActivity_account_user_identifier");
        }
        return true;
    }
    
    private static boolean isValidNavigationBarClick(final MenuEvent.MenuOverflowClick menuOverflowClick) throws Exception {
        // Overflow events whose menu is null are dropped before they are logged.
        return menuOverflowClick.getMenu() != null;
    }
    
    private void onLoggedOutCheck(final Session session) {
        if (this.launchArgs.requiresLogin) {
            this.onLoggedOut();
        }
    }
    
    private void onNavigationEvent(final MenuEvent.MenuOverflowClick menuOverflowClick) {
        this.scribeOverflowClick();
    }
    
    private void scribeOverflowClick() {
        // The event is logged only when the stored sampling rate picks this call, and NONE is the
        // fallback.
        final SamplingRate storedState = EventStateHelper.getStoredState("scribe_api_sample_size", SamplingRate.NONE);
        if (storedState.shouldSample()) {
            Analytics.log(new ClientEventLog().setEventName(":navigation_bar:overflow::click"));
        }
    }
    
    private boolean startMenuIntent(final MenuItem menuItem) {
        if (menuItem.getIntent() != null) {
            this.startActivity(menuItem.getIntent());
            return true;
        }
        return false;
    }
    
    /** The screen's menu events: the toolbar's overflow menu opened. */
    public EventSource<MenuEvent> getEventStream() {
        return new EventSource<MenuEvent>() {
            @Override
            public Observable<MenuEvent> observe() {
                // hide() stops subscribers from casting the stream back to a Subject and pushing
                // their own events.
                return menuEvents.hide();
            }
        };
    }

    @Override
    public boolean onMenuOpened(final int featureId, final Menu menu) {
        // Every menu opening is emitted, whatever the feature id, before the platform handles it.
        this.menuEvents.onNext(new MenuEvent.MenuOverflowClick(menu));
        return super.onMenuOpened(featureId, menu);
    }

    public final ContentViewHost getViewHost() {
        return this.viewHost;
    }
    
    public ViewGroup getContentView() {
        return this.getViewHost().getContentView();
    }
    
    /**
     * Runs in onCreate before the layout is set, so an override cannot rely on any views.
     */
    public Graph createArgs(final Bundle bundle) {
        return Graph.DEFAULT;
    }
    
    public int getMenuMode(final ToolbarHost toolbarHost) {
        return 2;
    }
    
    public final ToolbarHost getMenu() {
        return this.getViewHost().getToolbarHost();
    }
    
    public boolean onCreateMenu(final ToolbarHost toolbarHost, final Menu menu) {
        return false;
    }

    /** The activity's options menu is the screen's toolbar menu. */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return this.onCreateMenu(this.getMenu(), menu);
    }

    /** Each time the menu shows, its items take the screen's state. */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        this.getMenuMode(this.getMenu());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The superclass handles the item only when onMenuItemSelected returns false, which means
        // the item has no intent.
        return this.onMenuItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.launchArgs = this.createArgs(bundle);
        // The layout that the screen's options name is shown first, before the intent and login checks.
        if (this.launchArgs.layoutResId != 0) {
            // The content view that the screen's view graph gives goes into the layout's frame.
            final ItemHost graphContent = ObjectGraphs.provides(this.getViewObjectGraph(), ItemHost.class)
                    ? ObjectGraphs.get(this.getViewObjectGraph(), ItemHost.class) : null;
            this.setContentView(this.launchArgs.layoutResId);
            final ViewGroup frame = this.findViewById(AndroidIds.container);
            // The graph's view is added only when the graph provides an ItemHost and the layout
            // has a container frame.
            if (graphContent != null && frame != null) {
                frame.addView(graphContent.getBinder().getView());
            }
        }
        // Finishing here leaves viewHost null and initialized false, so onDestroy skips onCleanup.
        if (!this.handleIntentAccount(this.getIntent())) {
            this.onInvalidSession();
            this.finish();
            return;
        }
        if (this.launchArgs.requiresLogin && UserIdentifier.getCurrent().isLoggedOutUser()) {
            this.onLoggedOut();
            this.finish();
            return;
        }
        // Falls back to the EMPTY host, so getViewHost does not return null once onCreate has
        // completed.
        this.viewHost = Preconditions2.defaultIfNull(this.getViewSubgraph(BadgeGraph.class).getContentViewHost(), ContentViewHosts.EMPTY);
        this.setupContent(bundle);
        this.initialized = true;
        AndroidUtils.addSystemUiFlags(this.getWindow().getDecorView(), 256);
        // Only MenuOverflowClick events with a non-null menu get through, and each one logs a
        // sampled overflow click.
        RxExtensionsKt.subscribeWithCompletion(EventFilterKt.eventsOfType(this.getEventStream(), MenuEvent.MenuOverflowClick.class).filter(menuOverflowClick -> isValidNavigationBarClick(menuOverflowClick)), menuOverflowClick -> this.onNavigationEvent(menuOverflowClick));
    }
    
    @Override
    protected final void onDestroy() {
        if (this.initialized) {
            this.onCleanup();
        }
        super.onDestroy();
    }
    
    protected abstract void onInvalidSession();
    
    protected abstract void onLoggedOut();
    
    /**
     * Logs a sampled back-button event and then treats the press as an invalid session.
     */
    public void onBackPressed2() {
        final SamplingRate storedState = EventStateHelper.getStoredState("scribe_api_sample_size", SamplingRate.NONE);
        if (storedState.shouldSample()) {
            Analytics.log(new ClientEventLog().setEventName(":navigation_bar::back_button:click"));
        }
        this.onInvalidSession();
    }
    
    public boolean onMenuItemSelected(final MenuItem menuItem) {
        // Both branches launch the item's intent; only the overflow item also logs a click first.
        if (menuItem.getItemId() == MenuItemIds.overflow) {
            final SamplingRate storedState = EventStateHelper.getStoredState("scribe_api_sample_size", SamplingRate.NONE);
            if (storedState.shouldSample()) {
                Analytics.log(new ClientEventLog().setEventName(":navigation_bar:overflow::click"));
            }
            return this.startMenuIntent(menuItem);
        }
        return this.startMenuIntent(menuItem);
    }
    
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry extras replace the activity's intent. A switch is reported as an
        // error that names the origin extra, which is then removed.
        if (this.handleIntentAccount(intent)) {
            if (this.accountSwitched) {
                final String stringExtra = intent.getStringExtra("AbsFragmentActivity_intent_origin");
                ErrorReporter.report(new IllegalStateException("Account switch from " + stringExtra + " invalidates object graphs"));
                intent.removeExtra("AbsFragmentActivity_intent_origin");
            }
            this.setIntent(intent);
        }
    }
    
    @Override
    protected void onPause() {
        SessionEvents.get().removeListener(this.resumeListener);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Logger7.debug("Notifications", "Notification received in AbsFragmentActivity");
        // A logged-out user on a login-only screen gets onLoggedOut, and no listener is
        // registered.
        if (this.launchArgs.requiresLogin && UserIdentifier.getCurrent().isLoggedOutUser()) {
            this.onLoggedOut();
            return;
        }
        // From here until onPause, any session change calls onLoggedOutCheck. That method calls
        // onLoggedOut whenever the screen requires login, without inspecting the session.
        SessionEvents.get().addListener(this.resumeListener);
    }
    
    public abstract void setupContent(final Bundle bundle);
    
    /**
     * Clears the switch flag and returns false in every case.
     */
    public boolean clearAccountSwitch() {
        if (this.accountSwitched) {
            this.accountSwitched = false;
        }
        return false;
    }
    
    protected void onCleanup() {
    }
}
