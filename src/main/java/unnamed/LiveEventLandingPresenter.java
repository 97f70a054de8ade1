/*
 * Drives the live event landing screen. It registers child view hosts and, on every resume,
 * subscribes to view models from the data provider, to prompt outcomes, and to event loads from
 * the loader. A successful load is pushed into the data provider, whose view models bindViewModel
 * renders into the title, subtitle, player, banner, cover and header; a failed load shows an
 * empty-state error that offers retry or cancel. currentLiveEvent is the state these paths share:
 * bindViewModel sets it, and the menu, lifecycle and prompt handlers read it and do nothing while
 * it is null. Three disposable groups separate the constructor-lifetime, load and update
 * subscriptions, and onDestroy releases the loader and disposes all three groups.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Menu;
import android.view.View;

import com.twitter.aeromod.liveevent.landing.LiveEventLandingActivity;
import com.twitter.aeromod.liveevent.landing.cover.CoverPresenter;
import com.twitter.aeromod.liveevent.landing.header.LiveEventHeaderViewHost;
import com.twitter.aeromod.liveevent.landing.refresh.LiveEventRefreshViewHost;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.aeromod.liveevent.landing.toolbar.LiveEventToolbarViewHost;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public class LiveEventLandingPresenter extends ViewDelegateBase {

    private final HeaderFeatures accountChecker;
    private final ThreadScheduler subscribeScheduler, observeScheduler;
    private final LiveEventLandingActivity activity;
    private final LiveEventHeaderViewHost headerPresenter;
    private final LoadingTracker loadingTracker;
    private final LiveEventDataProvider dataProvider;
    private final LiveEventScribeLogger scribeLogger;
    private final IntentRelay navigator;
    private final CoverPresenter coverPresenter;
    private final LiveEventBannerPresenter bannerPresenter;
    private final Resources resources;
    private final LiveEventToolbarPresenter toolbarPresenter;
    private final FriendshipMenuController menuController;
    private final UpdateController eventLoader;
    private final LiveEventFeatureGate featureGate;
    /**
     * Null until bindViewModel runs, and set back to null whenever a view model has no event.
     */
    private TweetEvent currentLiveEvent;
    private final LiveEventPlayerController playerController;
    private final EmptyStatePresenter errorPresenter;
    /**
     * Holds the resume and show subscriptions made in the constructor for the screen's whole
     * lifetime.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds only the current event-load subscription; it is cleared before every new load.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();
    /**
     * Holds the view-model and prompt-outcome subscriptions; it is cleared on each resume.
     */
    private final CompositeDisposable updateDisposables = new CompositeDisposable();
    private final ResultSink requestController;
    private final SeenLiveEventsStore shareHelper;
    /**
     * get() is called on every title change, not cached, so each update goes to whatever title bar
     * the provider returns at that moment.
     */
    private Provider<TitleBar> titleHolder;
    private final ActionPromptViewModel stateSource;

    public LiveEventLandingPresenter(
            //region dependencies
            Activity activity,
            View view,
            LiveEventDataProvider dataProvider,
            CoverPresenter coverPresenter,
            LiveEventBannerPresenter bannerPresenter,
            LiveEventHeaderViewHost headerPresenter,
            LiveEventToolbarPresenter toolbarPresenter,
            LiveEventToolbarViewHost toolbarViewHost,
            LiveEventRefreshViewHost refreshViewHost,
            LiveEventReminderViewHost reminderViewHost,
            EmptyStatePresenter errorPresenter,
            UpdateController eventLoader,
            LiveEventPlayerController playerController,
            LiveEventScribeLogger scribeLogger,
            IntentRelay navigator,
            LoadingTracker loadingTracker,
            HeaderFeatures accountChecker,
            FriendshipMenuController menuController,
            CompletableAction onDestroyAction,
            ViewLifecycle2 lifecycle,
            ThreadScheduler subscribeScheduler,
            ThreadScheduler observeScheduler,
            ResultSink requestController,
            Provider<TitleBar> titleHolder,
            SeenLiveEventsStore shareHelper,
            ActionPromptViewModel stateSource,
            LiveEventFeatureGate featureGate
            //endregion
    ) {
        super(lifecycle);
        setContentView(view);

        this.accountChecker = accountChecker;
        this.activity = (LiveEventLandingActivity) ObjectUtils.cast(activity);
        this.headerPresenter = headerPresenter;
        this.dataProvider = dataProvider;
        this.scribeLogger = scribeLogger;
        this.navigator = navigator;
        this.coverPresenter = coverPresenter;
        this.bannerPresenter = bannerPresenter;
        this.requestController = requestController;
        this.eventLoader = eventLoader;
        this.playerController = playerController;
        // Used for the subtitle and error-reason strings.
        this.resources = activity.getResources();
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.errorPresenter = errorPresenter;
        this.loadingTracker = loadingTracker;
        this.toolbarPresenter = toolbarPresenter;
        this.menuController = menuController;
        // Every title update dereferences this provider, so a null provider is rejected at
        // construction.
        this.titleHolder = Preconditions2.checkNotNull(titleHolder);
        this.shareHelper = shareHelper;
        this.stateSource = stateSource;
        this.featureGate = featureGate;

        // Registers the child hosts under their view ids so the base class manages them along with
        // this view.
        addViewHost(LiveEventViewIds.toolbar, toolbarPresenter);
        addViewHost(LiveEventViewIds.toolbar_actions, toolbarViewHost);
        addViewHost(LiveEventViewIds.refresh, refreshViewHost);
        addViewHost(LiveEventViewIds.reminder, reminderViewHost);

        // Each resume re-subscribes through subscribeToUpdates, which clears the earlier
        // subscriptions first so that they do not pile up.
        disposables.add(
                lifecycle.observeResume().subscribe(this::onActivityResumed)
        );

        disposables.add(
                lifecycle.observeShow().subscribe(_v -> logScreenView(scribeLogger, _v))
        );

        // Cleanup runs through the injected destroy action rather than a lifecycle override.
        onDestroyAction.register(this::onDestroy);
    }

    /**
     * Receives the seen-state lookup result and binds the view model with that result as the
     * animate flag.
     */
    private void onPermissionResult(LiveEventViewModel viewModel, Boolean _v) throws Exception {
        bindViewModel(viewModel, _v);
    }

    private void onActivityResumed(ConstantFunction _v) throws Exception {
        subscribeToUpdates();
    }

    private static void logScreenView(
            LiveEventScribeLogger scribeLogger,
            ConstantFunction _v
    ) throws Exception {
        scribeLogger.logImpression();
    }

    /**
     * Clears the title as soon as the view-model stream is subscribed, so a stale title does not
     * show while loading.
     */
    private void onLoadStart(SubscriptionToken _v) throws Exception {
        clearTitle();
    }

    /**
     * Releases the loader before disposing the subscriptions. The banner presenter is handed to
     * the background executor only when the activity is actually finishing.
     */
    private void onDestroy() {
        eventLoader.release();
        disposables.dispose();
        loadDisposables.dispose();
        updateDisposables.dispose();
        if (activity.isFinishing()) {
            BackgroundExecutor.release(bannerPresenter);
        }
    }

    private void subscribeToEvents() {
        // Clearing first keeps at most one load subscription alive across retries and resumes.
        loadDisposables.clear();
        loadDisposables.add(
                eventLoader.observeEvents()
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
                        .subscribe(this::onEventResult, this::showError)
        );
    }

    /**
     * Marks the current event as seen only when isContinuable allows it; the marking call is
     * started immediately with execute().
     */
    private void onContinue(PromptOutcome outcome) {
        if (isContinuable(outcome)) {
            shareHelper.markEventSeen(currentLiveEvent.id).execute();
        }
    }

    /**
     * Changes the subtitle only while follow is enabled; otherwise the existing subtitle is left
     * as it is.
     */
    private void setSubtitle(String subtitle) {
        if (accountChecker.isFollowEnabled()) {
            titleHolder.get().setSubtitle(subtitle);
        }
    }

    /**
     * Animation needs both the feature gate and the caller's flag; for example, a seen-state
     * result of true with the gate off gives false.
     */
    private boolean shouldAnimate(boolean result) {
        return featureGate.isEnabled() && result;
    }

    /**
     * All five conditions must hold: gate on, a CONTINUE outcome, a bound event, seen-state
     * tracking, and a non-empty id. The null check comes before the field reads.
     */
    private boolean isContinuable(PromptOutcome message) {
        return featureGate.isEnabled()
                && message == PromptOutcome.CONTINUE
                && currentLiveEvent != null
                && currentLiveEvent.tracksSeenState
                && StringUtilsKt.isNotEmpty(currentLiveEvent.id);
    }

    /**
     * An error that carries a reason gets the reason layout with a cancel button; any other error
     * gets the default layout with retry. Both cases then enable the primary action, show the
     * panel and report the failed load to the tracker.
     */
    private void showError(Throwable t) {
        if (LiveEventErrors.hasReason(t)) {
            String message = LiveEventErrors.getReason(t);
            errorPresenter.getConfig()
                    .setItem(createErrorWithReason(message));
        } else {
            errorPresenter.getConfig()
                    .setItem(createDefaultError());
        }
        errorPresenter.enablePrimary();
        errorPresenter.setVisible(true);
        loadingTracker.onLoadFailed();
    }

    private void subscribeToUpdates() {
        updateDisposables.clear();
        updateDisposables.add(
                dataProvider.observeViewModels()
                        .distinctUntilChanged()
                        .doOnSubscribe(this::onLoadStart)
                        .subscribe(this::handleLiveEventResult, ErrorReporter::report)
        );

        updateDisposables.add(
                stateSource.observeOutcomes()
                        .distinctUntilChanged()
                        .subscribe(this::onContinue, ErrorReporter::report)
        );
        // Loads start only after the view-model and outcome streams are subscribed.
        subscribeToEvents();
    }

    private void clearTitle() {
        titleHolder.get().setTitle("");
        setSubtitle("");
    }

    /**
     * Default error whose callback retries the load.
     */
    private EmptyStatePresenter.EmptyStateItem createDefaultError() {
        return new EmptyStatePresenter.EmptyStateItem(
                (new ArgumentResult.ViewConfigurationBuilder())
                        .setTitle(StringResolver.fromResource(LiveEventStrings.live_event_error_title))
                        .setSubtitle(StringResolver.fromResource(LiveEventStrings.live_event_error_subtitle))
                        .setImage(EmptyStateImage.Explorer)
                        .build()
        ).setCallback(this::retryLoad);
    }

    /**
     * Error that shows the server reason; its button cancels the pending request through
     * requestController.
     */
    private EmptyStatePresenter.EmptyStateItem createErrorWithReason(String message) {
        return new EmptyStatePresenter.EmptyStateItem(
                (new ArgumentResult.ViewConfigurationBuilder())
                        .setTitle(StringResolver.fromResource(LiveEventStrings.live_event_error_title_reason))
                        .setSubtitle(StringResolver.fromString(getSubtitle(message)))
                        .setButtonText(StringResolver.fromResource(CommonStrings.cancel))
                        .build()
        ).setCallback(requestController::cancel);
    }

    /**
     * A non-empty reason is inserted into the reason template; an empty reason uses the separate
     * empty-reason string.
     */
    private String getSubtitle(String message) {
        return StringUtilsKt.isNotEmpty(message) ?
                resources.getString(LiveEventStrings.live_event_error_subtitle_reason, message) :
                resources.getString(LiveEventStrings.live_event_error_subtitle_empty_reason);
    }

    /**
     * When the event tracks seen state and the gate is on, binding waits for the asynchronous seen
     * lookup and passes its result as the animate flag. Every other case binds at once without
     * animation.
     */
    private void handleLiveEventResult(LiveEventViewModel eventResult) {
        TweetEvent event = eventResult.getEvent();
        boolean handleUnseen = event != null && event.tracksSeenState;
        if (handleUnseen && featureGate.isEnabled()) {
            shareHelper.hasSeenEvent(event.id)
                    .consume(val -> onPermissionResult(eventResult, val));
        } else {
            bindViewModel(eventResult, false);
        }
    }

    /**
     * A failure shows the error and a success feeds the data provider, which then emits the view
     * model. Any other result type is ignored.
     */
    private void onEventResult(EventLoadResult _v) {
        if (_v instanceof EventLoadResult.Failure) {
            showError(((EventLoadResult.Failure) _v).getError());
        } else if (_v instanceof EventLoadResult.Success) {
            dataProvider.setData(((EventLoadResult.Success) _v).getData());
        }
    }

    /**
     * Tells the tracker a retry started, then replaces the load subscription.
     */
    private void retryLoad() {
        loadingTracker.onRetry();
        subscribeToEvents();
    }

    public void onNewIntent(Intent intent) {
        navigator.publish(intent);
    }

    /**
     * This hook and the three after it forward to the menu controller only once an event is bound;
     * before that they do nothing.
     */
    public void onStart() {
        if (currentLiveEvent != null) {
            menuController.observeBlockState(currentLiveEvent);
        }
    }

    public void onStop() {
        menuController.onMenuHidden();
    }

    public void onPause() {
        if (currentLiveEvent != null) {
            menuController.onReportAbuseClicked(currentLiveEvent);
        }
    }

    public void onResume() {
        if (currentLiveEvent != null) {
            menuController.onShareClicked(currentLiveEvent);
        }
    }


    /**
     * Ignored while follow is disabled; otherwise it updates the toolbar and logs the click.
     */
    public void onFollowClicked() {
        if (accountChecker.isFollowEnabled()) {
            toolbarPresenter.setFollowing(true);
            scribeLogger.logFollowClick();
        }
    }

    public void onVideoAction(ToolbarHost controller) {
        if (currentLiveEvent != null) {
            menuController.bindMenuItems(controller, currentLiveEvent);
        }
    }

    /**
     * Hides any error first. With an event, it shows the player, sets the title (null becomes
     * empty) and sets the following or not-following subtitle. Without one, it hides the player
     * and clears both texts. The banner and cover still receive the event even when it is null,
     * and the header always gets the whole view model.
     */
    public void bindViewModel(LiveEventViewModel viewModel, boolean animate) {
        errorPresenter.setVisible(false);

        currentLiveEvent = viewModel.event;

        if (currentLiveEvent != null) {
            playerController.show();
            titleHolder.get().setTitle(Preconditions2.orEmptyString(currentLiveEvent.title));
            if (accountChecker.isFollowing()) {
                setSubtitle(resources.getString(LiveEventStrings.live_event_following));
            } else {
                setSubtitle(resources.getString(LiveEventStrings.live_event_not_following));
            }
        } else {
            playerController.hide();
            titleHolder.get().setTitle("");
            setSubtitle("");
        }

        bannerPresenter.bind(currentLiveEvent);
        // The animate flag passes through shouldAnimate, so it has no effect while the feature
        // gate is off.
        coverPresenter.bind(currentLiveEvent, shouldAnimate(animate));
        headerPresenter.bind(viewModel);
    }

    public void configureMenu(ToolbarHost cntlr, Menu menu) {
        menuController.addMenuItems(cntlr, menu);

    }
}
