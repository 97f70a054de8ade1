/*
 * Specializes the timeline action handler for profile screens. The constructor forwards its
 * dependencies to the base class, passes null for several slots, and supplies an observable fed by
 * the fragment's timelineReadyEvents. After the base class handles an action,
 * relationship-changing actions set relationshipChanged on the hosting ProfileActivity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.common.timeline.di.view.BaseTimelineViewGraph;
import com.twitter.app.profiles.ProfileActivity;
import io.reactivex.Observer;
import javax.inject.Provider;

public final class ProfileTimelineFragment extends TimelineItemActionHandler {

  private final Fragment fragment;

  public ProfileTimelineFragment(BaseFragment baseFragment, TimelineContextProvider contextProvider,
      TabVisibilityProvider tabVisibilityProvider, ActionLauncher actionLauncher,
      TimelineScribeReporter timelineScribeReporter, LiveCardScribeReporter liveCardScribeReporter,
      ScribeAssociation2 scribeAssociation, MutedDataClient mutedDataClient,
      ActionCallback optInPromptClickListener, ItemActionListener<Tweet2> itemActionSubject,
      BoundedQueue timelineInsertionRemoval, Provider<TimelineCallbacks> callbacks,
      ConversationControlDelegate guidedReplyOptions, ComposerLauncher composerLauncher,
      TopicInterestManager topicInterestManager,
      CompletableAction fragmentLifecycleCompletable,
      PromotedContentActionsHandler promotedContentActionsHandler,
      final Observer<TweetActionContext> itemActionContextSubject,
      Navigator<?> navigator, TweetEngagementUpdates tweetEngagementUpdates,
      FollowStateStore locallyModifiedUserManager,
      ProfileActionDispatcher profileActionDispatcher,
      UrtPositionSorter urtPositionSorter, TweetIntentBuilder tweetIntentBuilder, FleetRepository fleetRepository,
      LazyLoadingProvider<SpacesLauncher> spacesLauncher,
      ActionCallback timelineScrollListener, Mapper2<PromotedTweet, String> promotedDataExtractor) {

    // The supplier defers createFollowCompletable until the base class invokes it, and the null
    // arguments leave those base slots unset.
    super(
        baseFragment,
        contextProvider,
        tabVisibilityProvider,
        actionLauncher,
        timelineScribeReporter,
        liveCardScribeReporter,
        scribeAssociation,
        mutedDataClient,
        null,
        null,
        itemActionSubject,
        null,
        timelineInsertionRemoval,
        callbacks,
        guidedReplyOptions,
        optInPromptClickListener,
        composerLauncher,
        topicInterestManager,
        fragmentLifecycleCompletable,
        promotedContentActionsHandler,
        itemActionContextSubject,
        null,
        navigator,
        tweetEngagementUpdates,
        locallyModifiedUserManager,
        profileActionDispatcher,
        urtPositionSorter,
        tweetIntentBuilder,
        () -> ProfileTimelineFragment.createFollowCompletable(baseFragment),
        fleetRepository,
        spacesLauncher,
        null,
        timelineScrollListener,
        promotedDataExtractor);
    // Kept so that onActionPerformed can reach the hosting activity.
    fragment = baseFragment;
  }

  /**
   * Connects the view graph's timelineReadyEvents to followSubject and does not use the lifecycle
   * event itself. getViewGraph must return a BaseTimelineViewGraph, or the cast throws
   * ClassCastException.
   */
  private static void bindViewGraph(BaseFragment profileFragment, CompletionSignal followSubject,
      LifecycleEvent request) {
    RxExtensionsKt.bindTo(
        ((BaseTimelineViewGraph) profileFragment.getViewGraph())
            .getViewSubgraph()
            .getTimelineSubgraph()
            .timelineReadyEvents(),
        followSubject);
  }

  /**
   * Returns the signal at once but binds it to the view graph only when onViewCreated fires, so no
   * ready events reach it before then.
   */
  private static io.reactivex.Observable createFollowCompletable(final BaseFragment profileFragment) {
    final CompletionSignal followSubject = CompletionSignal.create();
    RxExtensionsKt.subscribeNext(
        profileFragment.lifecycleEvents().onViewCreated(),
        request -> bindViewGraph(profileFragment, followSubject, request));
    return followSubject;
  }

  @Override
  public void onActionPerformed(TweetActionType actionType, Tweet2 tweet,
      ScribeItem scribeItem, ViewStateListener viewState, boolean isPromotedTweet,
      TimelineItem6 item, ShareSheetSelectionData shareData, RequestConfig2 requests,
      TweetNavigationSource detailsSource, Reactions reactions) {
    super.onActionPerformed(actionType, tweet, scribeItem, viewState, isPromotedTweet, item,
        shareData,
        requests, detailsSource, reactions);
    // Base handling runs first for every action. The flag is set only when the host is a
    // ProfileActivity, and only for the mute, unmute, block, unblock and follow action types.
    if (fragment.getActivity() instanceof ProfileActivity) {
      switch (actionType) {
        case Mute:
        case Unmute:
        case Block:
        case Unblock:
        case ToggleFollow:
        case Follow:
        case Unfollow:
          ((ProfileActivity) fragment.getActivity()).setRelationshipChanged(true);
          break;
        default:
          break;
      }
    }
  }
}
