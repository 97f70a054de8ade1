/*
 * Drives the inline feedback row on dismissable timeline items: it binds views, keeps a per-item
 * stack of chosen feedback actions, and turns pushes and undos into view updates, scribe logs,
 * network requests and engagement actions. Each bound view carries its TimelineItem6 in the
 * TIMELINE_ITEM tag, which the callbacks read back to find the item and its stack in
 * feedbackStacks, keyed by item id. A view is tracked in dismissViews from binding until a dismiss
 * path untracks it; both dismiss paths act only when that removal succeeds, so a view is dismissed
 * at most once per binding. Asynchronous work is held in disposables under long keys and cleared
 * by destroy, and the stacks survive through saveState and restoreState.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.twitter.ui.widget.timeline.InlineDismissView;
import com.twitter.util.user.UserIdentifier;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;

public class InlineFeedbackController
        implements InlineDismissController, InlineDismissView.DismissListener {

    private final Context context;
    private final UserIdentifier userIdentifier;
    private final RequestDispatcher eventBus;
    private final ScribeLogger scribeLogger;
    private final FeedbackEventFactory eventFactory;
    private final LazyLoadingProvider<EngagementActions> engagementProvider;
    private final LazyLoadingProvider<ReplyListener> muteBlockProvider;
    private final FeedbackActionProvider feedbackRepository;
    private final TweetFormatter feedbackPipeline;
    private final ListRepository2 listMutationBuilder;
    /**
     * Callbacks of the action load and of rich behavior formatting are delivered on this
     * scheduler.
     */
    private final Scheduler observeScheduler;
    /**
     * The action load and rich behavior formatting run on this scheduler; list mutations use the
     * io scheduler instead.
     */
    private final Scheduler subscribeScheduler;

    /**
     * Views bound and not yet dismissed; membership is what lets dismissFeedbackView and
     * sendDismissEvent proceed.
     */
    private final Set<InlineDismissView> dismissViews = ConcurrentSets.emptySet();
    /**
     * Maps item id to its action stack, whose head is the action currently shown; not final
     * because restoreState replaces the whole map.
     */
    private Map<Long, LinkedList<NavigationItem>> feedbackStacks =
            CollectionFactory.emptyMap();
    /**
     * Subscriptions keyed by a long: the item id for loads, the action hash for rich behavior and
     * the snapshot duration for list mutations.
     */
    private final DisposableMap<Long> disposables = new DisposableMap<>();

    /**
     * True when the view is not shown; exposed to other code through isViewHidden.
     */
    private static boolean isHidden(InlineDismissView view) {
        return !view.isShown();
    }

    public InlineFeedbackController(Context context,
                                    UserIdentifier userIdentifier,
                                    RequestDispatcher requestDispatcher,
                                    ScribeLogger scribeLogger,
                                    FeedbackEventFactory eventFactory,
                                    LazyLoadingProvider<EngagementActions> engagementProvider,
                                    LazyLoadingProvider<ReplyListener> muteBlockProvider,
                                    FeedbackActionProvider feedbackRepository,
                                    TweetFormatter feedbackPipeline,
                                    ListRepository2 listMutationBuilder,
                                    Scheduler observeScheduler,
                                    Scheduler subscribeScheduler) {
        this.context = context;
        this.userIdentifier = userIdentifier;
        this.eventBus = requestDispatcher;
        this.scribeLogger = scribeLogger;
        this.eventFactory = eventFactory;
        this.engagementProvider = engagementProvider;
        this.muteBlockProvider = muteBlockProvider;
        this.feedbackRepository = feedbackRepository;
        this.feedbackPipeline = feedbackPipeline;
        this.listMutationBuilder = listMutationBuilder;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * Bind a feedback view to an item. It either applies a default
     * {@link NavigationItem}, or loads the {@link NavigationItem}s available for the item.
     *
     * @param view A feedback view to bind the feedback action to.
     * @param item An item which can be dismissed by the user.
     */
    @Override
    public void bindFeedbackView(InlineDismissView view, TimelineItem6 item) {
        // The tag must be set before any callback fires, because push and undo read the item back
        // from it.
        view.setTag(ViewTags.TIMELINE_ITEM, item);
        view.setDismissListener(this);
        // Tracking makes this view eligible for a later dismissal; untracked views are ignored by
        // both dismiss paths.
        trackView(view);

        // Get the current state
        Deque<NavigationItem> feedbackStack = getFeedbackStack(item);
        // A non-empty stack means actions were already chosen for this item, for example bound
        // before or restored from saveState; the head is redisplayed without logging or sending
        // events.
        if (!feedbackStack.isEmpty()) {
            view.setCurrentFeedbackAction(feedbackStack.peek());
        } else {
            // If the current state is blank, it should look at defaults first
            // If they are not applicable, it should fetch feedback actions.
            NavigationItem action =
                    DefaultFeedbackActions.getDefaultAction(context, item, feedbackPipeline);
            // No default applies, so actions are fetched asynchronously; a default instead goes
            // through applyFeedbackAction, which resets the stack.
            if (action == null) {
                loadFeedbackActions(view, item);
            } else {
                applyFeedbackAction(view, item, action);
            }
        }
    }

    /**
     * Removes the undone action from the item's feedback stack and shows the previous
     * {@link NavigationItem} in the stack, if it exists, otherwise the item is dismissed.
     *
     * @param view           A feedback view to bind the feedback action to.
     * @param feedbackAction An {@link NavigationItem} for which is being undone.
     */
    @Override
    public void undoFeedbackAction(InlineDismissView view, NavigationItem feedbackAction) {
        TimelineItem6 timelineItem = (TimelineItem6) view.getTag(ViewTags.TIMELINE_ITEM);

        // A view that was never bound has no item, so undo does nothing.
        if (timelineItem == null) {
            return;
        }

        // Uses get rather than getFeedbackStack, so undo never creates a stack for an item.
        Deque<NavigationItem> feedbackStack = this.feedbackStacks.get(timelineItem.id);

        // Remove the feedback action since it's being undone
        if (feedbackStack == null || feedbackStack.isEmpty()) {
            return;
        }

        // Pops the head regardless of whether it equals the feedbackAction argument.
        feedbackStack.pop();

        // Rich behavior is recognised only by this exact name.
        boolean isRichBehavior = feedbackAction.name.equals("RichBehavior");

        // If after undoing there are no feedback actions left for the item,
        // dismiss the timeline item from timeline.
        if (!feedbackStack.isEmpty()) {
            // The earlier action becomes current again and the item stays in the timeline.
            view.setCurrentFeedbackAction(feedbackStack.peek());
        } else {
            boolean shouldDismiss = true;
            if (isRichBehavior) {
                // The rich action is reformatted and replayed with isUndo true, and the item is
                // still dismissed afterwards.
                subscribeRichBehavior(view, feedbackAction, timelineItem, true);
            } else if (timelineItem instanceof TweetTimelineItem
                    && timelineItem.getTweetDetails().type.value == 1) {
                // For tweet items whose details type value is 1, undo issues Unfollow; the item is
                // dismissed only if getUser().isFollowing() reports false after that call.
                engagementProvider.get().performTweetAction(TweetActionType.Unfollow,
                        ((TweetTimelineItem) timelineItem).getUser(), null, null, timelineItem);
                shouldDismiss = !((TweetTimelineItem) timelineItem).getUser().isFollowing();
            }

            if (shouldDismiss) {
                sendDismissEvent(view, timelineItem);
            }
        }

        // If this is not rich behavior, then send the undo event
        if (!isRichBehavior) {
            // Rich behavior never sends a feedback event from undo; any other action sends one
            // with undo true, subject to eligibility.
            sendFeedbackEvent(timelineItem, feedbackAction, true);
        }

        // Every undo that reaches here is logged with element feedback_<lowercased name>, action
        // "undo" and the action's slug.
        scribeLogger.logFeedback(ScribeItemsFactory.create(context, timelineItem),
                timelineItem.getScribeComponent(), feedbackScribeComponent(feedbackAction),
                "undo", feedbackAction.slug);
    }

    @Override
    public void pushFeedbackAction(InlineDismissView view, NavigationItem feedbackAction) {
        TimelineItem6 timelineItem =
                (TimelineItem6) view.getTag(ViewTags.TIMELINE_ITEM);
        // An unbound view is ignored and nothing is pushed.
        if (timelineItem == null) return;

        // Pushes onto the head, creating the stack if absent, before branching, so rich actions
        // are on the stack too and undo can pop them.
        getFeedbackStack(timelineItem).push(feedbackAction);

        if (feedbackAction.name.equals("RichBehavior")) {
            // For rich behavior nothing is logged or shown here; only handleFeedbackAction, run
            // for each formatted emission, may update the view.
            subscribeRichBehavior(view, feedbackAction, timelineItem, false);
        } else {
            ClientEventInfo clientEventInfo = feedbackAction.sort;
            // Example: with sort null or an empty action the scribe action is "click"; with
            // sort.action "dismiss" it is "dismiss".
            String scribeAction = clientEventInfo != null
                    && StringUtilsKt.isNotEmpty(clientEventInfo.action)
                    ? clientEventInfo.action
                    : "click";
            logFeedbackAction(context, timelineItem, feedbackAction, scribeAction);
            view.setCurrentFeedbackAction(feedbackAction);
            // Sent with undo false, and only if FeedbackEventFactory deems the pair eligible.
            sendFeedbackEvent(timelineItem, feedbackAction, false);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        // Writes the whole map with long keys and linked lists of NavigationItem; the key string
        // and serializer must match restoreState exactly.
        IntentExtras.putBundleSerializable(outState,
                "selected_feedback_actions_stack_key", feedbackStacks,
                CollectionSerializers.mapSerializer(PrimitiveSerializers.LONG,
                        CollectionSerializers.linkedListSerializer(NavigationItem.SERIALIZER)));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        Map<Long, LinkedList<NavigationItem>> savedFeedbackStacks =
                IntentExtras.getBundleSerializable(savedInstanceState,
                        "selected_feedback_actions_stack_key",
                        CollectionSerializers.mapSerializer(PrimitiveSerializers.LONG,
                                CollectionSerializers.linkedListSerializer(NavigationItem.SERIALIZER)));
        // A missing entry keeps the current map; otherwise the saved map replaces it wholesale,
        // dropping stacks created since construction.
        if (savedFeedbackStacks != null) {
            this.feedbackStacks = savedFeedbackStacks;
        }
    }


    @Override
    public void destroy() {
        // Clears every entry in disposables, which covers pending loads, rich behavior
        // subscriptions and list mutations.
        disposables.clear();
    }

    void loadFeedbackActions(InlineDismissView view, TimelineItem6 timelineItem) {
        final long id = timelineItem.id;

        // Clear the current action while the feedback actions are loading
        view.setCurrentFeedbackAction(null);

        // A Maybe ends in exactly one of success, error or completion; each of the three callbacks
        // removes the disposable stored under the item id.
        Maybe<NavigationItem> disposableObserver =
                feedbackRepository.getFeedbackActions(timelineItem)
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler);
        // Stored under the item id, so removeDisposable in dismissFeedbackView targets this load.
        addDisposable(id, disposableObserver.subscribe(
                action -> onFeedbackLoaded(view, timelineItem, id, action),
                error -> onFeedbackError(view, timelineItem, id, error),
                () -> onFeedbackComplete(view, timelineItem, id))
        );
    }

    void dismissFeedbackView(InlineDismissView view, TimelineItem6 timelineItem) {
        // Proceeds only if the view was still tracked; a repeat call, or one after
        // sendDismissEvent, does nothing.
        if (untrackView(view)) {
            // Drops the pending action load for this item before the request is sent.
            removeDisposable(timelineItem.id);
            eventBus.enqueue(
                    new ProfileDataFetcher(context, userIdentifier, timelineItem)
                            .withListener(new MediaResponse2.Listener<ProfileDataFetcher>() {
                                @Override
                                public void onSuccess(ProfileDataFetcher request) {
                                    // The stack is looked up when the request succeeds, not when
                                    // it was sent, so pushes made in between are seen.
                                    Deque<NavigationItem> feedbackStack =
                                            feedbackStacks.get(timelineItem.id);
                                    // Logs the current head with action "remove" and then forgets
                                    // the item's stack; a missing or empty stack stays as it is
                                    // and nothing is logged.
                                    if (feedbackStack != null && !feedbackStack.isEmpty()) {
                                        logFeedbackFor(InlineFeedbackController.this, getContext(InlineFeedbackController.this),
                                                timelineItem, feedbackStack.peek(), "remove");
                                        feedbackStacks.remove(timelineItem.id);
                                    }
                                }
                            })
            );
        }
    }

    void sendFeedbackEvent(TimelineItem6 timelineItem, NavigationItem action, boolean undo) {
        // Ineligible actions produce no request at all.
        if (FeedbackEventFactory.isEligible(timelineItem, action)) {
            eventBus.enqueue(eventFactory.create(timelineItem, action, undo));
        }
    }

    void trackView(InlineDismissView view) {
        dismissViews.add(view);
    }

    boolean untrackView(InlineDismissView view) {
        return dismissViews.remove(view);
    }

    @Override
    public void refreshViews() {
        if (dismissViews.isEmpty()) {
            return;
        }

        // Views passing InlineDismissPredicate are collected into a separate list first, because
        // dismissFeedbackView removes views from dismissViews during the loop.
        ActionList<InlineDismissView> dismissViewsCopy =
                ActionList.of(IterablesUtil.<InlineDismissView>filter(dismissViews, InlineDismissPredicate.INSTANCE));
        for (InlineDismissView view : dismissViewsCopy) {
            TimelineItem6 item = (TimelineItem6) view.getTag(ViewTags.TIMELINE_ITEM);
            // Views without an item tag are skipped and stay tracked.
            if (item != null) {
                dismissFeedbackView(view, item);
            }
        }
    }

    @Override
    public void clearTrackedViews() {
        // Forgets views without dismissing them; later dismiss calls for those views do nothing
        // because untrackView returns false.
        dismissViews.clear();
    }

    private void addDisposable(long timelineId, Disposable disposable) {
        disposables.add(timelineId, disposable);
    }

    private void removeDisposable(long timelineId) {
        disposables.remove(timelineId);
    }

    @Deprecated
    private void applyCurrentAction(InlineDismissView view, NavigationItem action) {
        // A disabled action leaves the view's current action unchanged.
        if (action.enabled) {
            view.setCurrentFeedbackAction(action);
        }
    }

    private Deque<NavigationItem> getFeedbackStack(TimelineItem6 timelineItem) {
        // Creates and stores an empty LinkedList on first access; LinkedList push, peek and pop
        // all work at the head, so the head is the current action.
        return MapChecks.getOrPut(feedbackStacks, timelineItem.id, LinkedList::new);
    }

    /**
     * Static accessor used by the anonymous request listener in dismissFeedbackView.
     */
    static Context getContext(InlineFeedbackController controller) {
        return controller.context;
    }

    /**
     * Returns the live map itself, typed as a raw Map.
     */
    static Map getFeedbackStacks(InlineFeedbackController controller) {
        return controller.feedbackStacks;
    }

    private void applyFeedbackAction(InlineDismissView view, TimelineItem6 timelineItem, NavigationItem action) {
        // Clearing first makes the applied action the only entry on the stack.
        getFeedbackStack(timelineItem).clear();
        pushFeedbackAction(view, action);

        // Example: an action with no image URL and enabled false is still pushed, logged, shown
        // and sent, then the view is dismissed straight away.
        if (StringUtilsKt.isNullOrEmpty(action.imageUrl) && !action.enabled) {
            dismissFeedbackView(view, timelineItem);
        }
    }

    private void sendDismissEvent(InlineDismissView view, TimelineItem6 timelineItem) {
        // Shares the tracked check with dismissFeedbackView, so only the first of the two dismiss
        // paths acts for a binding.
        if (untrackView(view)) {
            TimelineDismissRequest request =
                    new TimelineDismissRequest(context, userIdentifier,
                            timelineItem, false, DismissInfo.FEEDBACK, timelineItem.getLayoutType(), true);
            // The dismiss request runs through the dispatcher's request handle, while the other
            // requests here go through enqueue.
            eventBus.getRequestHandle().execute(request);
        }
    }

    private static String feedbackScribeComponent(NavigationItem feedbackAction) {
        // Locale.ENGLISH keeps lowercasing independent of the device locale; for example
        // "RichBehavior" gives "feedback_richbehavior".
        String action = feedbackAction.name.toLowerCase(Locale.ENGLISH);
        return "feedback_" + action;
    }

    static void logFeedbackFor(InlineFeedbackController controller, Context context, TimelineItem6 timelineItem, NavigationItem selectedAction, String item) {
        controller.logFeedbackAction(context, timelineItem, selectedAction, item);
    }

    private void logFeedbackAction(Context context, TimelineItem6 timelineItem,
                                   NavigationItem feedbackAction, String scribeAction) {
        List<ScribeItem> items = ScribeItemsFactory.create(context, timelineItem);
        String scribeComponent = timelineItem.getScribeComponent();
        // Tweet items without a scribe component fall back to "tweet"; other items may keep null.
        if (scribeComponent == null && timelineItem instanceof TweetTimelineItem) {
            scribeComponent = "tweet";
        }
        String scribeElement;
        // Only the "urt" component uses the item's own scribe element; for "tweet" and the others
        // the element is feedback_<lowercased name>.
        if (scribeComponent != null && scribeComponent.equals("urt")) {
            scribeElement = timelineItem.getScribeElement();
        } else {
            scribeElement = feedbackScribeComponent(feedbackAction);
        }
        scribeLogger.logFeedback(items, scribeComponent, scribeElement,
                scribeAction, feedbackAction.slug);
    }

    private void reportBlockUser(ClientEventInfo eventInfo) {
        // Without event info nothing is logged.
        if (eventInfo != null) {
            String page = Preconditions2.defaultIfNull(eventInfo.component, "");
            String section = Preconditions2.defaultIfNull(eventInfo.element, "");
            // Null fields default to an empty page, an empty section and the action "block_user".
            String action = Preconditions2.defaultIfNull(eventInfo.action, "block_user");
            ScribeItem item = ScribeItemMapper.toScribeItem(eventInfo);
            ClientEventLogBuilder clientItem = engagementProvider.get()
                    .createEventBuilder(page, section, action, null);
            clientItem.setScribeItem(item);
            Analytics.log(clientItem);
        }
    }

    private void handleFeedbackAction(InlineDismissView view, TimelineItem6 timelineItem,
                                      NavigationItem feedbackAction, boolean isUndo) {
        // Null for non-tweet items. Branches are tried in order and the first match wins, so the
        // tweet-only cases for ItemIdentity, KeyedItem2 and ListMembershipAction come before their
        // generic cases.
        TweetTimelineItem tweetTimelineItem =
                ObjectUtils.castOrNull(timelineItem, TweetTimelineItem.class, null);

        if (tweetTimelineItem != null && feedbackAction.ref instanceof ItemIdentity) {
            // Shown only if the action is enabled, then the user is blocked.
            applyCurrentAction(view, feedbackAction);
            engagementProvider.get().performAction(TweetActionType.Block,
                    tweetTimelineItem.getUser(), timelineItem);
        } else if (tweetTimelineItem != null && feedbackAction.ref instanceof MuteAction) {
            applyCurrentAction(view, feedbackAction);
            engagementProvider.get().performAction(TweetActionType.Mute,
                    tweetTimelineItem.getUser(), timelineItem);
        } else if (tweetTimelineItem != null && feedbackAction.ref instanceof ReportAction) {
            // Report changes nothing in the view.
            engagementProvider.get().performAction(TweetActionType.Report,
                    tweetTimelineItem.getUser(), timelineItem);
        } else if (tweetTimelineItem != null && feedbackAction.ref instanceof ToggleFollowAction) {
            view.setCurrentFeedbackAction(feedbackAction);
            engagementProvider.get().performAction(TweetActionType.ToggleFollow,
                    tweetTimelineItem.getUser(), timelineItem);
        } else if (feedbackAction.ref instanceof TimedSnapshot) {
            // The snapshot branch always shows the action, then logs and starts a list mutation
            // only when options are present.
            view.setCurrentFeedbackAction(feedbackAction);
            TimedSnapshot timedSnapshot =
                    (TimedSnapshot) ObjectUtils.requireNonNull(feedbackAction.ref);
            // Logs only when both options and event info exist; the element is "unmute_list" when
            // the list is muted and "mute_list" otherwise.
            if (timedSnapshot.options != null && timelineItem.getEventInfo() != null) {
                String scribePage =
                        Preconditions2.defaultIfNull(timelineItem.getEventInfo().component, "");
                ScribeItem scribeItem = ScribeItemMapper.toScribeItem(null);
                scribeItem.slug = timedSnapshot.options.slug;
                scribeItem.type = 11;
                ClientEventLogBuilder item = engagementProvider.get().createEventBuilder(
                        scribePage, timedSnapshot.options.isMuted ? "unmute_list" : "mute_list",
                        "click", null);
                item.setScribeItem(scribeItem);
                Analytics.log(item);
            }
            if (timedSnapshot.options != null) {
                TwitterList twitterList = timedSnapshot.options;
                // A muted list runs isListPinned, any other runs togglePin; either completes on
                // the io scheduler with its result ignored.
                Completable tweetAction =
                        twitterList.isMuted
                                ? Completable.wrap(listMutationBuilder.isListPinned(twitterList))
                                : Completable.wrap(listMutationBuilder.togglePin(twitterList));
                // Stored under the snapshot duration rather than the item id, so removeDisposable
                // in dismissFeedbackView does not target it.
                addDisposable(timedSnapshot.duration, tweetAction
                        .subscribeOn(Schedulers2.io())
                        .subscribe(new NoOpCompletableObserver()));
            }
        } else if (feedbackAction.ref instanceof DmAction) {
            view.setCurrentFeedbackAction(feedbackAction);
            engagementProvider.get().shareViaDm((DmAction)
                    ObjectUtils.requireNonNull(feedbackAction.ref), timelineItem);
        } else if (feedbackAction.ref instanceof ItemIdentity) {
            // Reached only for non-tweet items, because the tweet case matched earlier; it logs a
            // block report and shows a dialog whose dismissal sends the dismiss event.
            applyCurrentAction(view, feedbackAction);
            reportBlockUser(timelineItem.getEventInfo());
            engagementProvider.get().showDialog((ItemIdentity)
                    ObjectUtils.requireNonNull(feedbackAction.ref), timelineItem,
                    dialog -> dismissFeedback(view, timelineItem, dialog));
        } else if (tweetTimelineItem != null && feedbackAction.ref instanceof KeyedItem2) {
            KeyedItem2 keyedAction = (KeyedItem2)
                    ObjectUtils.requireNonNull(feedbackAction.ref);

            // Tweet items apply the key to the tweet's author through engagementProvider.
            engagementProvider.get().applyKey(keyedAction.key, tweetTimelineItem.getUser());
        } else if (tweetTimelineItem != null && feedbackAction.ref instanceof ListMembershipAction) {
            ListMembershipAction shareKeyAction = (ListMembershipAction)
                    ObjectUtils.requireNonNull(feedbackAction.ref);

            // isUndo matters only in the two ListMembershipAction branches; an undo leaves the
            // view as it is.
            if (isUndo) {
                engagementProvider.get().undoKey(shareKeyAction.key, tweetTimelineItem.getUser());
            } else {
                view.setCurrentFeedbackAction(feedbackAction);
                engagementProvider.get().confirmKey(shareKeyAction.key, tweetTimelineItem.getUser());
            }
        } else if (feedbackAction.ref instanceof KeyedItem2) {
            KeyedItem2 feedbackActionItem = (KeyedItem2) ObjectUtils.requireNonNull(feedbackAction.ref);

            // Non-tweet items report keyed actions to muteBlockProvider with the item's event
            // info.
            muteBlockProvider.get().onDeclined(timelineItem.getEventInfo(),
                    feedbackActionItem.key);
        } else if (feedbackAction.ref instanceof ListMembershipAction) {
            ListMembershipAction shareKeyAction = (ListMembershipAction)
                    ObjectUtils.requireNonNull(feedbackAction.ref);
            if (isUndo) {
                // Undo reports a dismissal, while a fresh choice shows the action and reports
                // acceptance.
                muteBlockProvider.get().onDismissed(timelineItem.getEventInfo(),
                        shareKeyAction.key);
            } else {
                view.setCurrentFeedbackAction(feedbackAction);
                muteBlockProvider.get().onAccepted(timelineItem.getEventInfo(),
                        shareKeyAction.key);
            }
        }
    }

    /**
     * Goes through sendDismissEvent, so nothing is sent if the view was already untracked.
     */
    private void dismissFeedback(InlineDismissView view,
                                 TimelineItem6 timelineItem,
                                 DialogInterface dialogInterface) {
        // Called when the block dialog goes away; the item is dismissed in any case.
        sendDismissEvent(view, timelineItem);
    }

    private void onFeedbackLoaded(InlineDismissView view,
                                  TimelineItem6 timelineItem,
                                  long timelineId,
                                  NavigationItem feedbackAction) throws Exception {
        // Applies the loaded action, which resets the item's stack, before releasing the load.
        applyFeedbackAction(view, timelineItem, feedbackAction);
        removeDisposable(timelineId);
    }

    private void onFeedbackError(InlineDismissView view,
                                 TimelineItem6 timelineItem,
                                 long timelineId,
                                 Throwable error) throws Exception {
        // If suggestions are not available, then dismiss the view.
        ErrorReporter.report(error);
        // The view is dismissed after an error just as after an empty result.
        dismissFeedbackView(view, timelineItem);
        // dismissFeedbackView already removes this key when the view was tracked; this call covers
        // the untracked case.
        removeDisposable(timelineId);
    }

    private void onFeedbackComplete(InlineDismissView view,
                                    TimelineItem6 timelineItem,
                                    long timelineId) throws Exception {
        // If no suggestions are available, then dismiss the view.
        dismissFeedbackView(view, timelineItem);
        removeDisposable(timelineId);
    }

    private void subscribeRichBehavior(InlineDismissView view,
                                       NavigationItem action,
                                       TimelineItem6 item, boolean isUndo) {
        // Keyed by the action's hashCode widened to long, so dismissing the view does not remove
        // it; each formatted emission is dispatched to handleFeedbackAction with the given isUndo.
        addDisposable(action.hashCode(),
                feedbackPipeline.format(action)
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
                        .subscribe(new CallbackObserver<NavigationItem>() {
                            @Override
                            public void onNext(NavigationItem action) {
                                performFeedback(InlineFeedbackController.this, view, item, action, isUndo);
                            }
                        }));
    }

    /**
     * Static entry used by the anonymous observer in subscribeRichBehavior.
     */
    static void performFeedback(InlineFeedbackController controller, InlineDismissView view, TimelineItem6 item, NavigationItem selectedAction, boolean isUndo) {
        controller.handleFeedbackAction(view, item, selectedAction, isUndo);
    }

    /**
     * Public static wrapper around isHidden.
     */
    public static boolean isViewHidden(InlineDismissView v) {
        return isHidden(v);
    }
}
