/*
 * Handles chat and user actions for someone watching a live broadcast; isBroadcaster and isReplay
 * both return false. Many delegate callbacks are empty. The active ones forward to the chat view,
 * the navigator, the user action listener, the event bus or the abuse report dialogs, and several
 * view actions then dismiss the navigator. Refresh and report-message work is posted through the
 * UI executor. The activity is held weakly and must still be alive when a report dialog or abuse
 * sheet opens, or checkNotNull fails.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.api.ApiManager;

public class BroadcastPresenter implements BroadcastActionDelegate
{
    /**
     * May be null; refreshHandler checks for null before calling it.
     */
    private final Refreshable handler;
    private final UiExecutor executor;
    private final EventDispatcher eventBus;
    private final ChatView3 view;
    /**
     * May be null; onBlockUser and onReportUser skip it when it is absent.
     */
    private final UserActionListener listener;
    private final KeyValueStore2 timeProvider;
    private final Event2 navigator;
    private final ApiManager apiManager;
    /**
     * Held weakly so the presenter does not keep the activity reachable. The report paths need it
     * to still be reachable when they run.
     */
    private final WeakReference<Activity> activityRef;
    private final Event2 resources;
    /**
     * Null until setBroadcastListener runs; follow changes that arrive while it is null are
     * dropped.
     */
    private BroadcastListener broadcastListener;
    private final ReportLogger logger;
    /**
     * Starts as the default instance, so onStop can run before setStopAction has been called.
     */
    private Stoppable2 stoppable;
    
    public BroadcastPresenter(final Activity referent, final Event2 navigator, final UiExecutor executor, final EventDispatcher eventBus, final ChatView3 view, final UserActionListener listener, final Refreshable handler, final KeyValueStore2 timeProvider, final ApiManager apiManager, final ReportLogger logger, final Event2 resources) {
        this.stoppable = Stoppable2.DEFAULT_INSTANCE;
        this.activityRef = new WeakReference<Activity>(referent);
        this.view = view;
        this.navigator = navigator;
        this.eventBus = eventBus;
        this.listener = listener;
        this.handler = handler;
        this.executor = executor;
        this.timeProvider = timeProvider;
        this.apiManager = apiManager;
        this.logger = logger;
        this.resources = resources;
    }
    
    private void dismissNavigator() {
        this.navigator.dismiss();
    }
    
    private void showReportDialog(final String s, final String s2, final String s3, final long n) {
        // Shows the report options for Live content, passing along this presenter, the resources
        // event and the elapsed seconds.
        AbuseReportDialogs.showReportOptions(s, s2, s3, n, Preconditions2.checkNotNull(this.activityRef.get()).getResources(), ContentType.Live, this, this.resources, false);
    }
    
    private void refreshHandler() {
        final Refreshable handler = this.handler;
        if (handler != null) {
            handler.onRefresh();
        }
    }
    
    @Override
    public void onBind() {
        NoOpInteractionHelper.onBind(this);
    }
    
    @Override
    public void setBroadcastListener(final BroadcastListener broadcastListener) {
        this.broadcastListener = broadcastListener;
    }
    
    @Override
    public void onViewerCountUpdated(final String s, final int n) {
    }
    
    @Override
    public boolean isBroadcaster() {
        return false;
    }
    
    @Override
    public void onUserUnblocked(final String s) {
    }
    
    @Override
    public void onClose() {
    }
    
    @Override
    public void onChatEvent(final ChatEvent chatEvent) {
    }
    
    @Override
    public void onRefresh() {
        // Posted to the executor rather than run inline, so the handler refreshes on the
        // executor's thread.
        this.executor.execute(() -> this.refreshHandler());
    }
    
    @Override
    public boolean isEnabled() {
        return NoOpInteractionHelper.isEnabled(this);
    }
    
    @Override
    public void onUserMuted(final String s) {
    }
    
    @Override
    public void onReportMessage(final String s, final String s2, final String s3) {
        // An empty second argument ends the call and no dialog is shown.
        if (StringUtils2.isEmpty(s2)) {
            return;
        }
        // Elapsed time since the broadcast started. With a start time of 10,000 ms and a clock of
        // 75,500 ms, n is 65,500, and toSeconds truncates it to 65. checkNotNull fails if no
        // broadcast is stored for s.
        final long n = Clock.now() - Preconditions2.checkNotNull(this.timeProvider.getBroadcast(s)).getStartTime();
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(n);
        // The elapsed seconds are computed before posting, so the dialog shows the value at the
        // moment of the request.
        this.executor.execute(() -> this.showReportDialog(s, s2, s3, seconds));
    }
    
    @Override
    public void onBroadcastViewed(final String s) {
    }
    
    @Override
    public void onShowLoading() {
        this.view.showLoading();
        this.dismissNavigator();
    }
    
    @Override
    public boolean isLoading() {
        return this.view.isLoading();
    }
    
    @Override
    public void onHideKeyboard() {
        this.view.hideKeyboard();
        this.dismissNavigator();
    }
    
    @Override
    public void decreaseBroadcastRank(final String s) {
    }
    
    @Override
    public void showActions(final CharSequence text, final List<? extends ActionItem> list) {
        this.navigator.showActions(text, list);
    }
    
    @Override
    public void onBlockUser(final String s) {
        // The navigator is dismissed even when no listener is set. onReportUser, by contrast,
        // dismisses it only when a listener exists.
        this.dismissNavigator();
        final UserActionListener listener = this.listener;
        if (listener != null) {
            listener.onBlockUser(s);
        }
    }
    
    @Override
    public void onCancel() {
    }
    
    @Override
    public void onHide() {
    }
    
    @Override
    public void onStop() {
        // Runs the stop action set last, or the default instance if none was set.
        this.stoppable.execute();
    }
    
    @Override
    public void increaseBroadcastRank(final String s) {
    }
    
    @Override
    public void onShowRetry() {
        this.view.showRetry();
        this.dismissNavigator();
    }
    
    @Override
    public void onShow() {
    }
    
    @Override
    public void onSettings() {
    }
    
    @Override
    public boolean isReplay() {
        return false;
    }
    
    @Override
    public void onCopyLink() {
    }
    
    @Override
    public void onFollowChanged(final String s, final boolean b) {
        final BroadcastListener broadcastListener = this.broadcastListener;
        if (broadcastListener == null) {
            return;
        }
        broadcastListener.onFollowChanged(s, b);
    }
    
    @Override
    public void onMute() {
    }
    
    @Override
    public void onProfileRequested(final String s) {
        // Posts a pair of the given string and null on the event bus.
        this.eventBus.post(new StringPair2(s, null));
    }
    
    @Override
    public void onScrollToBottom() {
        this.view.scrollToBottom();
        this.dismissNavigator();
    }
    
    @Override
    public void onShare() {
    }
    
    @Override
    public void onReportUser(final String s) {
        if (this.listener != null) {
            this.dismissNavigator();
            this.listener.onReportUser(s);
        }
    }
    
    @Override
    public void onHideChat() {
    }
    
    @Override
    public void setStopAction(final Stoppable2 stoppable) {
        this.stoppable = stoppable;
    }
    
    @Override
    public void onMention(final String s) {
    }
    
    @Override
    public void onAbuseReport(final String s, final SafetyCategory safetyCategory, final String s2, final String s3, final long n) {
        // Needs both a live activity and a stored broadcast for s. If either is missing,
        // checkNotNull fails before the sheet is shown.
        AbuseReportDialogs.showAbuseSheet(Preconditions2.checkNotNull(this.activityRef.get()), this.apiManager, this.resources, s2, s3, safetyCategory, Preconditions2.checkNotNull(this.timeProvider.getBroadcast(s)), n, this.logger);
    }
    
    @Override
    public void onUnbind() {
        NoOpInteractionHelper.onUnbind(this);
    }
}
