/*
 * Exposes static providers for a timeline screen's dependency graph. Each one forwards its
 * arguments, unchanged and in the same order, to the ComponentModule method of matching name and
 * returns that value directly, with no not-null check like the one the Factory classes apply. The
 * class keeps no state, so providers can be called in any order. They connect only through
 * parameters: the BoundedQueue, ShareLauncher2, ItemStream and EventName produced here are inputs
 * to other providers here.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import io.reactivex.Observer;
import javax.inject.Provider;

public final class ComponentFactory {
    /**
     * Takes the same TimelineFragmentArgs as provideSecondaryEventName but calls eventName rather
     * than secondaryEventName, so one set of arguments can yield two different EventName values.
     */
    public static EventName provideEventName(TimelineFragmentArgs args) {
        return ComponentModule.eventName(args);
    }

    public static EventName provideSecondaryEventName(TimelineFragmentArgs args) {
        return ComponentModule.secondaryEventName(args);
    }

    /**
     * Passes all eight inputs on in declared order; the lazy TimelineItem6 value is handed on as
     * is and is never read in this method.
     */
    public static ImpressionTracker provideImpressionTracker(androidx.fragment.app.FragmentActivity fragmentHost, ScribeAssociation2 scribeAssociation,
            SessionUserManager userManager, String text, LazyValue<TimelineItem6> items, TimelineIdentifier timelineIdentifier,
            ViewLifecycle2 viewLifecycle, BaseFragment fragment) {
        return ComponentModule.impressionTracker(fragmentHost, scribeAssociation, userManager, text, items, timelineIdentifier,
                viewLifecycle, fragment);
    }

    public static ItemClickAction provideItemClickAction(Context context, BaseFragment fragment) {
        return ComponentModule.itemClickAction(context, fragment);
    }

    /**
     * This method and provideSecondaryDialogFragmentHelper take the same FragmentManager and
     * differ only in the module method they call.
     */
    public static DialogFragmentHelper provideDialogFragmentHelper(androidx.fragment.app.FragmentManager fragmentComponent) {
        return ComponentModule.dialogFragmentHelper(fragmentComponent);
    }

    public static DialogFragmentHelper provideSecondaryDialogFragmentHelper(androidx.fragment.app.FragmentManager fragmentComponent) {
        return ComponentModule.secondaryDialogFragmentHelper(fragmentComponent);
    }

    public static BoundedQueue provideBoundedQueue(androidx.fragment.app.FragmentActivity fragmentHost) {
        return ComponentModule.boundedQueue(fragmentHost);
    }

    public static ListUserRepository provideListUserRepository(TweetDetailSource source, ScreenNavigator<?> navigator) {
        return ComponentModule.listUserRepository(source, navigator);
    }

    public static TimelineController provideTimelineController(BaseFragment fragment, ScribeAssociation2 scribeAssociation) {
        return ComponentModule.timelineController(fragment, scribeAssociation);
    }

    public static TimelinePresenter provideTimelinePresenter(androidx.fragment.app.FragmentActivity fragmentHost, ScribeAssociation2 scribeAssociation,
            BaseFragment fragment, ScribeItem scribeItem, TweetIntentBuilder tweetIntentBuilder, ResultListener3 resultListener) {
        return ComponentModule.timelinePresenter(fragmentHost, scribeAssociation, fragment, scribeItem, tweetIntentBuilder,
                resultListener);
    }

    public static ShareLauncher2 provideShareLauncher() {
        return ComponentModule.shareLauncher();
    }

    /**
     * Of the four adapter providers, only this one is built from a CursorSource alone. The other
     * three share fragment, share launcher, formatter, two schedulers and a CompletableAction, and
     * differ in their item source.
     */
    public static TimelineAdapter provideCursorTimelineAdapter(CursorSource source) {
        return ComponentModule.cursorTimelineAdapter(source);
    }

    /**
     * firstScheduler and secondScheduler have the same type, so swapping them here or at the call
     * site still compiles; the module receives them strictly by position.
     */
    public static TimelineAdapter provideTimelineAdapter(BaseFragment fragment, ShareLauncher2 shareLauncher, ItemSource itemSource,
            TweetFormatter tweetFormatter, WorkScheduler firstScheduler, WorkScheduler secondScheduler,
            CompletableAction completableAction) {
        return ComponentModule.timelineAdapter(fragment, shareLauncher, itemSource, tweetFormatter, firstScheduler, secondScheduler,
                completableAction);
    }

    public static TimelineAdapter provideItemStreamTimelineAdapter(BaseFragment fragment, ShareLauncher2 shareLauncher,
            ItemStream<TimelineItem6> itemStream, TweetFormatter tweetFormatter, WorkScheduler firstScheduler,
            WorkScheduler secondScheduler, CompletableAction completableAction) {
        return ComponentModule.itemStreamTimelineAdapter(fragment, shareLauncher, itemStream, tweetFormatter, firstScheduler,
                secondScheduler, completableAction);
    }

    /**
     * Takes exactly the parameters of provideItemStreamTimelineAdapter and differs only in calling
     * secondaryItemStreamTimelineAdapter.
     */
    public static TimelineAdapter provideSecondaryItemStreamTimelineAdapter(BaseFragment fragment, ShareLauncher2 shareLauncher,
            ItemStream<TimelineItem6> itemStream, TweetFormatter tweetFormatter, WorkScheduler firstScheduler,
            WorkScheduler secondScheduler, CompletableAction completableAction) {
        return ComponentModule.secondaryItemStreamTimelineAdapter(fragment, shareLauncher, itemStream, tweetFormatter,
                firstScheduler, secondScheduler, completableAction);
    }

    /**
     * Both stream providers read one ItemStore; the secondary variant calls a different module
     * method on the same store.
     */
    public static ItemStream<TimelineItem6> provideItemStream(ItemStore store) {
        return ComponentModule.itemStream(store);
    }

    public static ItemStream<TimelineItem6> provideSecondaryItemStream(ItemStore store) {
        return ComponentModule.secondaryItemStream(store);
    }

    /**
     * The id set and the lazy item value are forwarded without being inspected, so an empty set
     * reaches the module as is.
     */
    public static ResultListener provideResultListener(Set<Long> ids, LazyValue<TimelineItem6> items) {
        return ComponentModule.resultListener(ids, items);
    }

    /**
     * Forwards 31 arguments in declared order. actionCallback and secondActionCallback share the
     * type ActionCallback, so reordering them compiles but silently swaps their roles in
     * tweetComponents.
     */
    public static TweetComponents provideTweetComponents(BaseFragment fragment, TweetComponentsOptions options, TweetViewHost viewHost,
            ActionLauncher actionLauncher, TweetRenderer renderer, TweetMediaHandler mediaHandler,
            ScribeAssociation2 scribeAssociation, TimelineState timelineState, ActionCallback actionCallback,
            ItemActionListener<Tweet2> itemActionListener, TweetLinkHandler linkHandler, BoundedQueue boundedQueue,
            Provider<TimelineItem2> itemProvider, ConversationControlDelegate conversationControlDelegate,
            TopicInterestManager topicInterestManager, TweetActionsDispatcher actionsDispatcher,
            CompletableAction completableAction, TweetEngagementHandler engagementHandler,
            Observer<TweetActionContext> actionObserver, EventName eventName, ScreenNavigator<?> navigator,
            TweetViewTracker viewTracker, FollowStateStore followStateStore, DraftStore3 draftStore,
            TweetExtrasProvider extrasProvider, TweetIntentBuilder tweetIntentBuilder, FleetRepository fleetRepository,
            LazyLoadingProvider<SpacesLauncher> spacesLauncherProvider, CommunityRepository2 communityRepository,
            ActionCallback secondActionCallback, Mapper2<PromotedTweet, String> promotedTweetMapper) {
        return ComponentModule.tweetComponents(fragment, options, viewHost, actionLauncher, renderer, mediaHandler,
                scribeAssociation, timelineState, actionCallback, itemActionListener, linkHandler, boundedQueue, itemProvider,
                conversationControlDelegate, topicInterestManager, actionsDispatcher, completableAction, engagementHandler,
                actionObserver, eventName, navigator, viewTracker, followStateStore, draftStore, extrasProvider,
                tweetIntentBuilder, fleetRepository, spacesLauncherProvider, communityRepository, secondActionCallback,
                promotedTweetMapper);
    }

    public static DispatcherHolder provideDispatcherHolder() {
        return ComponentModule.dispatcherHolder();
    }

    public static PrefetchPool<ConstrainedViewHolder> providePrefetchPool(androidx.fragment.app.FragmentActivity fragmentHost,
            CompletableAction completableAction) {
        return ComponentModule.prefetchPool(fragmentHost, completableAction);
    }

    /**
     * Derives a string from the same TimelineFragmentArgs that feed both event name providers.
     */
    public static String provideStatusDescription(TimelineFragmentArgs args) {
        return ComponentModule.statusDescription(args);
    }

    /**
     * Takes no input, so the flag depends only on what ComponentModule.isFeatureEnabled reads.
     */
    public static boolean isFeatureEnabled() {
        return ComponentModule.isFeatureEnabled();
    }
}
