/*
 * Binds a PromotedTweet item into a ConstrainedViewHolder for a timeline list. obtainViewHolder
 * takes a holder from the prefetch pool or inflates one. bind resets the holder and, when the app
 * configuration reports debug, times the work through BindProfiler; bindContent then wires the
 * tweet row, relevance prompt and pivot label before the superclass bind runs. buildBindings
 * supplies the per-item view models, with the tweet view state filled in by populateBuilder.
 * Subscriptions made while binding are disposed when the bind's CompletableAction completes, and
 * the constructor ties its media_forward preference subscription to its own CompletableAction.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.card.unified.di.card.UnifiedCardObjectGraph;
import com.twitter.subscriptions.core.UndoSendViewModel;
import com.twitter.subsystem.gifts.actionbar.AwardsActionBarViewModel;
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel;
import com.twitter.tweetview.core.TweetViewViewModel;
import com.twitter.util.user.UserIdentifier;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Visually represents a {@link PromotedTweet} model object.
 */
public class TimelineTweetViewBinder extends BindableListAdapter<PromotedTweet, ConstrainedViewHolder> {

    /**
     * Supplies {@link TimelineTweetViewBinder} instances for {@link PromotedTweet} items.
     */
    public static class Factory extends BinderFactory.Base<PromotedTweet> {

        /**
         * Registers this binder type for PromotedTweet items; the provider supplies each new
         * binder instance.
         */
        public Factory(Provider<TimelineTweetViewBinder> provider) {
            super(PromotedTweet.class, provider);
        }
    }

    // Only created when the app configuration enables bind profiling
    private static final BindProfiler PROFILER = ConfigProvider7.get().isDebug() ?
            new BindProfiler(PreferencesProvider.get(),
                    SystemClock2.getInstance()) :
            null;

    /**
     * Helper class to measure time taken to bind rows.
     */
    private static class BindProfiler {
        /**
         * Read once from the debug_tweet_item_binds preference when the profiler is built; when
         * false, binds run untimed.
         */
        private final boolean debugEnabled;
        private final SystemClock2 clock;

        /**
         * Running totals for the current window of up to 25 timed binds, shared by every binder
         * because the profiler sits in a static field; both go back to zero after each average is
         * reported.
         */
        private long totalNanos = 0;
        private long sampleCount = 0;

        private BindProfiler(Preferences preferences, SystemClock2 clock) {
            this.debugEnabled = preferences.getBoolean("debug_tweet_item_binds", false);
            this.clock = clock;
        }

        /**
         * Runs the bind function and rethrows any exception, checked or not, wrapped in a
         * RuntimeException, so callers need no throws clause.
         */
        private static void bindSafely(ConstrainedViewHolder viewHolder, PromotedTweet model,
                CompletableAction completable, ThrowingFunction3<ConstrainedViewHolder, PromotedTweet, CompletableAction, Void> bindFunc) {
            try {
                bindFunc.apply(viewHolder, model, completable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Each timed bind logs its own duration in nanoseconds and adds it to the window totals.
         */
        private void bindTimed(ConstrainedViewHolder viewHolder, PromotedTweet model,
                CompletableAction completable, ThrowingFunction3<ConstrainedViewHolder, PromotedTweet, CompletableAction, Void> bindFunc) {
            if (!debugEnabled) {
                bindSafely(viewHolder, model, completable, bindFunc);
                return;
            }

            long startNanos = clock.nanoTime();

            bindSafely(viewHolder, model, completable, bindFunc);

            long elapsedNanos = clock.nanoTime() - startNanos;
            Logger7.debug("Binds", String.format(Locale.ENGLISH,
                    "TimelineTweetItemBinder time: %d ns", elapsedNanos));

            totalNanos += elapsedNanos;
            sampleCount += 1;
            // After 25 samples the average is reported in whole milliseconds: a total of
            // 60,000,000 ns gives 60,000,000 / (25 × 1,000,000) = 2 ms, since integer division
            // drops the remainder.
            if (sampleCount == 25) {
                String profilerLog = String.format(Locale.ENGLISH,
                        "Last %d TimelineTweetItemBinder average bind time: %d ms",
                        sampleCount, totalNanos / (sampleCount * 1_000_000));
                Logger7.debug("Binds", profilerLog);
                // The same average text also goes to Metrics, with the value 1.
                Metrics.get()
                        .report(profilerLog, 1);
                totalNanos = 0;
                sampleCount = 0;
            }
        }

        /**
         * Static entry used by bind; it only forwards to the given profiler instance.
         */
        static void profile(BindProfiler profiler, ConstrainedViewHolder viewHolder, PromotedTweet model,
                CompletableAction completable, ThrowingFunction3<ConstrainedViewHolder, PromotedTweet, CompletableAction, Void> bindFunc) {
            profiler.bindTimed(viewHolder, model, completable, bindFunc);
        }

    }

    /**
     * Each bound tweet is added here in bindTweetRow.
     */
    private final BoundedQueue queue;

    private final DispatcherHolder dispatcherHolder;
    private final TweetDetailNavigator tweetDetailNavigator;
    private final ScribeAssociation2 scribeAssociation;
    /**
     * Inner tombstone ids that are treated as dismissed when the view state is built.
     */
    private final Set<Long> legacyInnerTombstoneItems;
    private final TweetLikeTracker tweetLikeTracker;

    private final MisinfoLabelController misinfoLabelController;
    private final ToggleButtonClickHandler toggleClickHandler;
    private final TweetModifier tweetModifier;
    private final UndoSendViewModel.Factory undoSendViewModelFactory;

    private final ClickBceDelegate clickBceDelegate;
    private final ViewTreeEventBinder viewTreeEventBinder;
    private final ImplicitTopicPromptViewModel.ViewModelFactory implicitTopicPromptViewModelFactory;
    private final UnifiedCardObjectGraph.Builder unifiedCardGraphBuilder;
    private final NavigationHelper navigationHelper;
    private final IntentNavigator<?> navigator;
    private final UserIdentifier userIdentifier;

    private final ViewBinderRegistry2 registry;
    private final PromptLogger promptLogger;
    private final TweetInlineActionsListener tweetListener;
    private final ViewHolderPool<ConstrainedViewHolder> viewHolderPool;
    private final ImpressionTracker impressionTracker;
    /**
     * Not final: the media_forward preference subscription can change it after construction, and
     * populateBuilder reads the current value, so each view state built afterwards uses the new
     * setting.
     */
    private boolean alwaysExpandMedia;

    public TimelineTweetViewBinder(TweetInlineActionsListener tweetListener,
            BoundedQueue queue,
            boolean alwaysExpandMedia,
            DispatcherHolder dispatcherHolder,
            ImpressionTracker impressionTracker,
            TweetDetailNavigator tweetDetailNavigator,
            PrefetchPool<ConstrainedViewHolder> prefetchPool,
            Set<Long> legacyInnerTombstoneItems,
            TweetLikeTracker tweetLikeTracker,
            PromptLogger promptLogger,
            ScribeAssociation2 scribeAssociation,
            MisinfoLabelController misinfoLabelController,
            ToggleButtonClickHandler toggleClickHandler,
            TweetModifier tweetModifier,
            UndoSendViewModel.Factory undoSendViewModelBuilder,
            CompletableAction completable,
            ViewBinderRegistry2 registry,
            IntentNavigator<?> navigator,
            ClickBceDelegate clickBceDelegate,
            ViewTreeEventBinder viewTreeEventBinder,
            ImplicitTopicPromptViewModel.ViewModelFactory implicitTopicPromptViewModelFactory,
            UnifiedCardObjectGraph.Builder unfiedCardGraphBuilder,
            NavigationHelper navigationHelper,
            UserIdentifier currentUserId) {
        super(PromotedTweet.class, registry);

        this.tweetListener = tweetListener;
        this.queue = queue;
        this.dispatcherHolder = dispatcherHolder;
        this.impressionTracker = impressionTracker;
        this.alwaysExpandMedia = alwaysExpandMedia;
        this.tweetDetailNavigator = tweetDetailNavigator;
        this.viewHolderPool = prefetchPool;
        this.promptLogger = promptLogger;
        this.scribeAssociation = scribeAssociation;
        this.misinfoLabelController = misinfoLabelController;
        this.legacyInnerTombstoneItems = legacyInnerTombstoneItems;
        this.tweetLikeTracker = tweetLikeTracker;
        this.registry = registry;
        this.toggleClickHandler = toggleClickHandler;
        this.tweetModifier = tweetModifier;
        this.undoSendViewModelFactory = undoSendViewModelBuilder;
        this.navigator = navigator;

        this.clickBceDelegate = clickBceDelegate;

        this.viewTreeEventBinder = viewTreeEventBinder;
        this.implicitTopicPromptViewModelFactory = implicitTopicPromptViewModelFactory;
        this.unifiedCardGraphBuilder = unfiedCardGraphBuilder;
        this.navigationHelper = navigationHelper;
        this.userIdentifier = currentUserId;

        // Listens for changes to the media_forward preference and copies its boolean value,
        // defaulting to true, into alwaysExpandMedia; the subscription is disposed when the
        // constructor's CompletableAction completes.
        completable.onCompleteRun(PreferencesProvider.get()
                .observeChanges()
                .filter(TimelineTweetViewBinder::isMediaForward)
                .subscribe(this::onPreferenceEvent)::dispose);
    }

    protected void populateBuilder(TweetViewViewState.Builder builder, PromotedTweet tweet) {
        // The optional tweetModifier may replace the tweet before display; the state shows the
        // modified tweet while setTweetSource keeps the original item.
        Tweet2 t = tweetModifier != null ? tweetModifier.modify(tweet.getTweet()) : tweet.getTweet();
        // The inner tombstone counts as dismissed when its id is in the shared set.
        builder.setInnerTombstoneDismissed(legacyInnerTombstoneItems.contains(t.getInnerTombstoneId()));
        builder.setDisplaySensitiveMediaOverride(tweetLikeTracker.getSensitiveMediaOverride(t.getCreatedAtMillis()));
        builder.setAlwaysExpandMedia(alwaysExpandMedia);
        builder.setHideInlineActions(false);
        // Quote tweet display is enabled only when the item's details are non-empty.
        builder.setShowQuoteTweetEnabled(!ItemDetails.isEmpty(tweet.details));
        builder.setTweet(t);
        builder.setTweetSource(tweet);
        builder.setRenderFormatParameters(dispatcherHolder);
        builder.setCurationVisible(true);
    }

    protected DispatcherHolder getDispatcherHolder() {
        return dispatcherHolder;
    }

    public ViewBinderRegistry2 getBinderRegistry() {
        return registry;
    }

    /**
     * Inflated with attachToRoot false, so the parent's layout parameters apply without the view
     * being added to it.
     */
    protected View inflateView(ViewGroup parent) {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(bqu.d, parent, false);
    }

    protected ConstrainedViewHolder createViewHolder(View view) {
        return new ConstrainedViewHolder(view);
    }

    @Override
    public final void bind(ConstrainedViewHolder viewHolder, PromotedTweet model, CompletableAction completable) {
        // Resetting first clears whatever the holder kept from an earlier item, since holders can
        // be reused.
        viewHolder.reset();
        // PROFILER is null unless the configuration reports debug, in which case binding skips all
        // timing code.
        if (PROFILER != null) {
            BindProfiler.profile(PROFILER, viewHolder, model, completable, this::bindInternal);
        } else {
            bindInternal(viewHolder, model, completable);
        }
    }

    /**
     * Returns Void so it fits ThrowingFunction3 as a method reference for the profiler; the null
     * return has no meaning.
     */
    private Void bindInternal(
            ConstrainedViewHolder viewHolder, PromotedTweet model, CompletableAction completable) {
        // Content is bound before the superclass bind runs.
        bindContent(viewHolder, model, completable, dispatcherHolder);
        super.bind(viewHolder, model, completable);
        return null;
    }

    /**
     * Binds the tweet row, the relevance prompt and the pivot label.
     */
    protected void bindContent(ConstrainedViewHolder vh, PromotedTweet tweet,
            CompletableAction completables, DispatcherHolder s) {
        bindTweetRow(vh, tweet, completables);

        // Feature switches are read on every bind, so a change applies to the next row bound.
        ContentStateHolder params = FeatureSwitches.get();
        if (params.getBoolean("home_timeline_prompts_relevance_prompt_enabled", false)) {
            bindRelevancePrompt(vh, tweet);
        }

        Tweet2 t = tweet.getTweet();
        // The pivot is shown only when the tweet has a primary action that is not a soft
        // intervention, the holder has a pivot container and
        // live_event_home_timeline_pivot_enabled is on; otherwise it is hidden. The last argument
        // to bind is true when the tweet's content type is non_compliant.
        if (t.primaryAction != null
                && t.primaryAction.state != InterventionType.SoftIntervention
                && vh.getPivotContainer() != null
                && params.isEnabled("live_event_home_timeline_pivot_enabled")) {
            misinfoLabelController.bind(vh.getPivotContainer(), t.primaryAction, t.getContextId(),
                    new PivotOptions.Builder(), completables, false, "non_compliant".equals(t.getContentType()));
        } else {
            vh.hidePivot();
        }
    }

    /**
     * Binds the tweet and its gestures: media and retweet listeners, long press, taps that open
     * the detail, the peek preview and, on API 23 and up, context clicks that reply.
     */
    private void bindTweetRow(final BaseTweetViewHolder vh, final PromotedTweet tweet,
            CompletableAction completable) {

        Tweet2 t = tweet.getTweet();
        vh.bindTweet(t, TweetTypeChecker.resolve(tweet.getItemType()));
        clickBceDelegate.bindListener(vh.getHeldView(), new BceMetadata("tweet", new TweetContextKey(t.getContextId())));
        queue.add(t);
        vh.setListeners(
                this::onMediaEvent,
                view -> onRetweetTapped(t, tweet, view));
        // A long press is handled only when the tweet detail can be opened for this item.
        ViewUtils.setLongClickHandler(vh.getHeldView(), (View view) -> shouldShowActions(tweet, view));

        // Collects every subscription made for this row so all of them are disposed together.
        CompositeDisposable d = new CompositeDisposable();
        io.reactivex.Observable<View> tapObservable = clickBceDelegate.observeViewClicks(vh.getHeldView());

        // With double tap to like on and accessibility off, taps on the content view count too
        if (DoubleTapToLikeSettings.getInstance().isDoubleTapToLikeEnabled()
                && !AccessibilityUtils.isAccessibilityEnabled(vh.getHeldView().getContext())) {
            tapObservable = tapObservable.mergeWith(clickBceDelegate.observeViewClicks(vh.getContentView()));
        }
        // Clicks from the merged stream, on the held view and possibly the content view, all go to
        // onDetailTapped.
        d.add(
                tapObservable
                        .subscribeOn(Schedulers2.mainThread())
                        .subscribe(view -> onDetailTapped(tweet, view))
        );

        // Peek (tweet preview)
        String shortTweetId = Preconditions2.defaultIfNull(tweet.getShortId(), "");
        // Built with the held view's context; it receives the filtered touch events subscribed
        // below.
        PeekViewController peekViewController =
                new PeekViewController(vh.getHeldView().getContext(),
                        new TweetTapListener(vh.getHeldView(), t, scribeAssociation.getPage(),
                                scribeAssociation.getSection(), shortTweetId));

        // Touches reach handleTouch through the filter; the empty subscribe keeps the stream
        // running until disposal.
        d.add(
                ViewEventsKt.touchesFiltered(vh.getHeldView(), peekViewController::handleTouch)
                        .subscribeOn(Schedulers2.mainThread())
                        .subscribe()
        );
        // Context clicks exist only from API 23 (Marshmallow); on older versions no reply shortcut
        // is wired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            d.add(
                    ViewClicks.contextClicks(vh.getHeldView())
                            .subscribeOn(Schedulers2.mainThread())
                            .subscribe(event -> onReplyClicked(t, tweet, event))
            );
        }


        // Disposes all of the row's subscriptions when the bind's CompletableAction completes.
        completable.onCompleteRun(d::dispose);
    }

    private void onRetweetTapped(Tweet2 t, PromotedTweet tweet, View view) {
        // Retweet taps go to the inline actions listener with no extra data and an Unknown source.
        tweetListener.onBindActions(TweetActionType.Retweet, t, tweet, null, TweetActionSource.Unknown);
    }

    private boolean shouldShowActions(final PromotedTweet tweet, View view) {
        return canOpenDetail(tweet);
    }

    private void onDetailTapped(PromotedTweet tweet, View view) throws Exception {
        openDetail(tweet);
    }

    private void onReplyClicked(Tweet2 t, PromotedTweet tweet, ClickEvent event) throws Exception {
        tweetListener.onReplyClicked(t, tweet);
    }

    private void onMediaEvent(Payload2 mediaEvent) {
        navigateToMedia(navigator, mediaEvent);
    }

    /**
     * Filter for the constructor's preference stream; only the media_forward key passes.
     */
    private static boolean isMediaForward(Preferences.Change c) throws Exception {
        return c.getKey().equals("media_forward");
    }

    private void onPreferenceEvent(Preferences.Change c) throws Exception {
        setAlwaysExpandMedia(c.getBooleanValue(true));
    }

    private static void navigateToMedia(IntentNavigator<?> navigator, final Payload2 mediaEvent) {
        // Only Link events navigate, by parsing the link's url into a Uri; any other media event
        // is ignored.
        if (mediaEvent instanceof Link) {
            final Link mediaItem = (Link) ObjectUtils.cast(mediaEvent);
            navigator.navigate(new IntentArgs(Uri.parse(mediaItem.url)));
        }
    }

    /**
     * Shows the prompt only when the item's prompt content is a RelevancePrompt and hides it
     * otherwise. The compact layout is used when the relevance prompt style switch equals compact.
     */
    private void bindRelevancePrompt(ConstrainedViewHolder vh, PromotedTweet tweet) {
        DataFormat renderFormatParameters = tweet.prompt;
        if (renderFormatParameters != null && renderFormatParameters.content instanceof RelevancePrompt) {
            final RelevancePrompt prompt = (RelevancePrompt) ObjectUtils.cast(
                    renderFormatParameters.content);
            View.OnClickListener clickListener = toggleClickHandler.createClickListener(tweet, prompt, null);
            boolean isCompactType = FeatureSwitches.get()
                    .getString("home_timeline_prompts_relevance_prompt_style")
                    .equals("compact");
            vh.showRelevancePrompt(prompt, clickListener, isCompactType);
        } else {
            vh.hideRelevancePrompt();
        }
    }

    /**
     * Opens the tweet detail, or runs the card's button group action when the tweet skips the detail.
     */
    /* package */ void openDetail(PromotedTweet tweet) {
        Tweet2 t = tweet.getTweet();
        // Most tweets open the detail screen with the item's scribe section and context; tweets
        // whose content type is skip_tweet_detail run the card's action instead.
        if (!"skip_tweet_detail".equals(t.getContentType())) {
            tweetDetailNavigator.open(t, tweet.getScribeSection(), tweet.getScribeContext());
        } else {
            final UnifiedCard card = t.getUnifiedCard();
            // With no unified card, or no action resolved from it, the tap does nothing.
            CardAction action = card != null ? FilterRules.resolve(card) : null;
            if (action != null) {
                UnifiedCardBindData data = new UnifiedCardBindData.Builder()
                        .setCard(card)
                        .setSocialContext(t.socialContext)
                        .setCardItem(new ParcelableCardItem(t))
                        .build();
                // A new card object graph is built for each tap from the bind data, and the click
                // listener it feeds is run at once rather than attached to a view.
                UnifiedCardObjectGraph graph = unifiedCardGraphBuilder.bindData(data).build();
                new ClickListenerFactory2(data, graph.unifiedCardDelegate(), navigationHelper)
                        .create(action.getDestination(),
                                ComponentType.BUTTON_GROUP,
                                new ClickEventOptions.Builder().setType(2))
                        .run();
            }
        }
    }

    @Override
    public final ConstrainedViewHolder obtainViewHolder(ViewGroup parent) {
        // When a prefetch pool is present it supplies every holder and nothing is inflated here; a
        // view is inflated only when there is no pool.
        ConstrainedViewHolder viewHolder = viewHolderPool != null
                ? viewHolderPool.obtain()
                : createViewHolder(inflateView(parent));
        // The view tree event binder is attached for every holder, pooled or new.
        viewTreeEventBinder.bind(viewHolder.getHeldView(), parent);
        return viewHolder;
    }

    @Override
    public void onBound(ConstrainedViewHolder vh, PromotedTweet tweet) {
        // Records an impression for the tweet with the holder's impression target and view.
        impressionTracker.track(tweet.getTweet(), vh.getImpressionTarget(), vh.getHeldView());
        // The relevance prompt impression is logged whenever the item has a prompt.
        if (tweet.prompt != null) {
            promptLogger.logImpression(tweet, "relevance_prompt");
        }
    }

    /**
     * Called by the preference listener; affects view states built after the call.
     */
    public void setAlwaysExpandMedia(boolean alwaysExpandMedia) {
        this.alwaysExpandMedia = alwaysExpandMedia;
    }

    @Override
    protected Map<BindableItemViewModelKey, BindableItemViewModel> buildBindings(
            PromotedTweet model, CompletableAction completable) {
        // A new view model is made for each call, and the view state is emitted into it before it
        // goes into the map.
        TweetViewViewModel viewModel = createViewModel();

        TweetViewViewState.Builder viewStateBuilder = new TweetViewViewState.Builder();
        populateBuilder(viewStateBuilder, model);
        viewModel.emitViewState(viewStateBuilder.build());

        AwardsActionBarViewModel awardsActionBarViewModel =
                new AwardsActionBarViewModel(completable, model.getTweet(), model);

        // The undo send and implicit topic prompt view models share the CompletableAction passed
        // to this call.
        UndoSendViewModel undoSendViewModel = undoSendViewModelFactory.create(completable);

        // Each view model is keyed by its class; the raw Map cast adapts the builder's result to
        // the declared return type.
        return (Map) ItemBinderMatchers
                .builder()
                .put(new BindableItemViewModelKey(TweetViewViewModel.class), viewModel)
                .put(new BindableItemViewModelKey(UndoSendViewModel.class), undoSendViewModel)
                .put(
                        new BindableItemViewModelKey(ImplicitTopicPromptViewModel.class),
                        implicitTopicPromptViewModelFactory.create(completable, new ContextualTweetHolder(model.getTweet()))
                )
                .put(new BindableItemViewModelKey(AwardsActionBarViewModel.class), awardsActionBarViewModel)
                .build();
    }

    /* package */ TweetViewViewModel createViewModel() {
        return new TweetViewViewModel();
    }

    /* package */ boolean canOpenDetail(PromotedTweet tweet) {
        // Decides whether a long press is handled; the navigator receives both the tweet and the
        // item.
        return tweetDetailNavigator.canOpen(tweet.getTweet(), tweet);
    }

}
