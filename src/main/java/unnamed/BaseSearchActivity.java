/*
 * Hosts a search-capable account screen: once the launching intent carries extras, it wires the
 * toolbar menu, page and session tracking, optional media playback and system search callbacks;
 * otherwise it sends the user to the logged-out screen. createArgs picks or builds the state Graph
 * and stores it in activityState. setupContent, menu creation, enabled checks and media resume
 * then read that graph, so createArgs has to run before them. Lifecycle callbacks pause and resume
 * the trackers and media. Subclasses extend the screen through the buildActivityState,
 * initActivityState and onBackNavigation hooks.
 */
package unnamed;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

public class BaseSearchActivity extends AbstractAccountFragmentActivity implements OptionsMenuHost, Stoppable, Enableable, ScopeProvider2 {
    /**
     * Set only in setupContent's extras branch. clearAccountSwitch checks it for null, while
     * isPrimaryEnabled, isSecondaryEnabled and onCreateMenu expect it to be set.
     */
    private MenuController toolbarDelegate;
    /**
     * State graph stored by createArgs; it supplies the enabled, resumeMedia and showOptionsMenu
     * flags read elsewhere.
     */
    protected Graph activityState;
    /**
     * Present only when the trends dependencies report a media config, so releaseMedia, handleUri
     * and resumeMediaIfNeeded each check it for null first.
     */
    private MediaPlaybackController mediaController;
    private PageTracker pageTracker;
    /**
     * Stays null when setup stops early, hence the null checks in onPause and onResume.
     */
    private SessionTracker sessionTracker;

    /**
     * Returns whether the intent has extras, and clears the extras when there are none.
     * setupContent treats false as logged out, while onNewIntent ignores the result.
     */
    private boolean handleIntentAccount(Intent intent) {
        if (!IntentExtras.hasExtras(intent)) {
            intent.replaceExtras((Bundle)null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Wraps the bug reporter's result intent in a system chooser with no title.
     */
    private void startChooser(Intent intent) throws Exception {
        this.startActivity(Intent.createChooser(intent, (CharSequence)null));
    }

    private static void onSearchCancelled() {
        Analytics.log(new ClientEventLog().setEventNamespace("::search_box:cancel"));
    }

    private static void onSearchDismissed() {
        SearchSubgraph.get().getSearchState().reset();
    }

    /**
     * The listeners are static method references, so SearchManager holds no reference to this
     * activity. Cancel logs an analytics event and dismiss resets the shared search state.
     */
    private static void setupSearchListeners(Context context) {
        SearchManager searchManager = (SearchManager)context.getSystemService("search");
        searchManager.setOnCancelListener(BaseSearchActivity::onSearchCancelled);
        searchManager.setOnDismissListener(BaseSearchActivity::onSearchDismissed);
    }

    @Override
    public boolean supportsSearch() {
        return true;
    }

    @Override
    public boolean clearAccountSwitch() {
        MenuController delegate = this.toolbarDelegate;
        // True when an enabled menu controller exists; otherwise the base class decides.
        return delegate != null && delegate.isEnabled() || super.clearAccountSwitch();
    }

    @Override
    protected void onLoggedOut() {
        LoggedOutActivityLauncher.launch(this);
    }

    @Override
    protected void onInvalidSession() {
        this.onBackPressed();
    }

    /** The screen's own back step; true where it has handled back, else (by default) back ends the screen. */
    public boolean onBackNavigation() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Subclasses claim a back press by returning true from onBackNavigation; only false lets
        // the default back behavior run.
        if (!this.onBackNavigation()) {
            super.onBackPressed();
        }
    }

    @Override
    public void pause() {
        this.resumeMediaIfNeeded();
    }

    @Override
    public final void setupContent(Bundle savedState) {
        // Without extras the rest of setup is skipped, leaving media, page tracker, menu
        // controller and session tracker null.
        if (!this.handleIntentAccount(this.getIntent())) {
            LoggedOutActivityLauncher.launch(this);
        } else {
            // Media is wired only when a media config exists, and it resumes at once if the state
            // graph's resumeMedia flag is set.
            if (this.getViewSubgraph(TrendsDependencies.class).getMediaConfig() != null) {
                this.mediaController = this.getViewSubgraph(TrendsDependencies.class).getMediaController();
                this.resumeMediaIfNeeded();
            }

            setupSearchListeners(this);
            this.pageTracker = PageTracker.create(ObjectGraphs.get(this.getViewObjectGraph(), ViewLifecycle2.class));
            // The screen's view graph seen as the base's, whichever graph the screen was built with.
            this.toolbarDelegate = ObjectGraphs.subgraph(this.getViewObjectGraph(), TwitterFragmentActivityViewObjectGraph.class).getMenuBinder();
            this.toolbarDelegate.setAdapter(this);
            this.sessionTracker = SessionTracker.getInstance();
            // Hands subclasses the graph that createArgs stored, after every collaborator above
            // exists.
            this.initActivityState(savedState, this.activityState);
        }
    }

    @Override
    public final Graph createArgs(Bundle savedState) {
        Graph state = ObjectGraphs.subgraph(this.getRetainedObjectGraph(), TwitterFragmentActivityRetainedObjectGraph.class).getFragmentActivityHelper();
        // Graph.DEFAULT means no retained graph exists, so subclasses build a fresh one through
        // the buildActivityState hook.
        if (state == Graph.DEFAULT) {
            state = this.buildActivityState(savedState, new Graph.Builder()).build();
        }

        this.activityState = state;
        return state;
    }

    protected final boolean isPrimaryEnabled() {
        return this.toolbarDelegate.isEnabled();
    }

    protected final boolean isSecondaryEnabled() {
        return this.toolbarDelegate.isCollapsed();
    }

    protected PageTracker getPageTracker() {
        return Preconditions2.checkNotNull(this.pageTracker);
    }

    public MenuController getToolbarDelegate() {
        return this.toolbarDelegate;
    }

    public ViewDelegateBase getNavigationHost() {
        ItemHost provider = ObjectGraphs.get(this.getViewObjectGraph(), ItemHost.class);
        return (ViewDelegateBase)ObjectUtils.cast(provider.getBinder());
    }

    public void releaseMedia() {
        if (this.mediaController != null) {
            this.mediaController.release();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Search opens the system search. The bug-report item toggles the reporter: an active
        // report is dismissed, otherwise a new one starts with a template body plus environment
        // info and its intent goes to startChooser. Both bug-report paths return true; any other
        // id goes to the base class.
        if (id == MenuItemIds.search) {
            return this.onSearchRequested();
        } else if (id == ViewIds5.RESOURCE_ID) {
            BugReporter reporter = BugReporters.get();
            if (reporter.isActive()) {
                reporter.dismiss();
            } else {
                reporter.createReport(this.getResources().getString(ResourceIds37.secondResId), reporter.getRecipients(), "Thanks for filing a bug!\n\nSummary: \n\nSteps to reproduce: \n\nExpected results: \n\nActual results: \n\n" + reporter.getEnvironmentInfo(), true)
                .subscribe(BaseSearchActivity.this::startChooser);
            }

            return true;
        } else {
            return super.onMenuItemSelected(item);
        }
    }

    public void initActivityState(Bundle savedState, Graph state) {
    }

    public Graph.Builder buildActivityState(Bundle savedState, Graph.Builder builder) {
        return builder;
    }

    public void handleUri(Uri uri) {
        if (this.mediaController != null) {
            // Autoplay comes from the current user's preferences at the moment the URI arrives;
            // without a media controller the URI is ignored.
            boolean autoplayEnabled = UserSessions.get().getCurrent().getPrefs().autoplayEnabled;
            this.mediaController.start(MediaPlaybackController.createRequest(uri, autoplayEnabled));
        }
    }

    @Override
    public boolean isEnabled() {
        return this.activityState.enabled;
    }

    public void setToolbarTitle(CharSequence title) {
        this.getViewHost().setTitle(title);
    }

    public void resumeMediaIfNeeded() {
        // Reads activityState, so it can run only after createArgs has set it.
        if (this.activityState.resumeMedia && this.mediaController != null) {
            this.mediaController.resume();
        }
    }

    @Override
    public LifecycleScope getScope() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears extras from an intent without them but, unlike setupContent, does not redirect to
        // the logged-out screen.
        this.handleIntentAccount(intent);
    }

    @Override
    protected void onPause() {
        this.isPrimaryEnabled();
        // Trackers and playback stop before the base pause; in onResume the base runs first and
        // the trackers restart after it.
        this.getPageTracker().pause();
        PlaybackRegistry.get().pauseAll();
        if (this.sessionTracker != null) {
            this.sessionTracker.stop();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getPageTracker().resume();
        if (this.sessionTracker != null) {
            this.sessionTracker.start();
        }

    }

    @Override
    public boolean onCreateMenu(ToolbarHost toolbarHost, Menu menu) {
        // Menu items are prepared only when the state graph allows it; the method returns true in
        // both cases.
        if (this.activityState.showOptionsMenu) {
            this.toolbarDelegate.onPrepareMenu(toolbarHost, menu, ResourceIds12.LAYOUT_RES_ID);
        }

        return true;
    }

    @Override
    public void stop() {
        this.releaseMedia();
    }
}
