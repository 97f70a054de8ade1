/*
 * Binds a list row's view and handles its follow, pin and user-membership actions. bind fills the
 * view from a ScheduledRequest's list and installs the follow and pin listeners. bindState records
 * whether the onboarding user is in the list and installs the subscribe listener, so it should run
 * before a subscribe click relies on that state. The following field is shared between bindState
 * and the subscribe flow, which flips it after each add or remove result. Follow, pin and
 * membership changes go through ListRepository2, and user messages go through
 * DataViewFactory.show.
 */
package unnamed;

import android.view.View;

public class FollowButtonController implements PositionAware, HeldViewHolder2 {
  private final FollowView followView;
  private final Navigator<?> eventBus;
  private final ListRepository2 followManager;
  private final TimelineItemScribeReporter analytics;
  private final LevelUpTracker levelUpTracker;
  private final BooleanState enabledFlag;
  private final ValueSink<FollowAction> actionSubject;
  private final DataViewFactory eventLogger;

  /**
   * Membership flag for the onboarding user. bindState sets it only when the list reports a value,
   * so otherwise the earlier value is kept, and each add or remove result flips it.
   */
  private boolean following;
  /**
   * Opaque int for PositionAware callers; it starts at 0 and is only stored and returned.
   */
  private int state = 0;

  FollowButtonController(FollowView followView, Navigator<?> eventBus, ListRepository2 followManager,
                         StateFactory stateFactory, TimelineItemScribeReporter analytics,
                         LevelUpTracker levelUpTracker, ValueSink<FollowAction> actionSubject,
                         DataViewFactory eventLogger) {
    this.followView = followView;
    this.eventBus = eventBus;
    this.followManager = followManager;
    this.analytics = analytics;
    this.levelUpTracker = levelUpTracker;
    // Created enabled and passed to showMetadata on every bind that shows metadata.
    this.enabledFlag = stateFactory.create(true);
    this.actionSubject = actionSubject;
    this.eventLogger = eventLogger;
  }

  /**
   * A true follow flag leads to an unfollow and false to a follow. In both cases the view is
   * updated before the repository call, and the method returns true either way.
   */
  private boolean toggleFollow(String key, ScheduledRequest item, ScribeItem2 scribeItem,
                               TwitterList list, boolean follow) {
    if (follow) {
      this.followView.setFollowing(key, false);
      this.analytics.reportAction(item.getScribeComponent(), "unfollow", scribeItem);
      this.followManager.unfollowList(list.id);
    } else {
      this.followView.setFollowing(key, true);
      // Level-up tracking runs only on follow, not on unfollow.
      this.levelUpTracker.trackFollow(list);
      this.analytics.reportAction(item.getScribeComponent(), "follow", scribeItem);
      this.followManager.followList(list);
    }

    return true;
  }

  private void handlePinClick(ScheduledRequest item, View v) {
    // Maps each pin state emitted by the toggle to a view change or a message.
    this.followManager.togglePin(item.list.id).subscribe(new LoggingSubscriber<ListRepository2.ListPinState>() {
      @Override
      public void onNext(ListRepository2.ListPinState pinState) {
        super.onNext(pinState);
        // A Loading state shows the unpinnable message rather than any progress indicator.
        if (pinState instanceof ListRepository2.ListPinState.Loading) {
          eventLogger.show(new SystemInAppMessageData(
                  ResourceIds73.unpinnableListMessage,
                  MessagePresenter.Timeout.Medium.INSTANCE,
                  "unpinnable_button",
                  31,
                  null,
                  null,
                  null));
        } else if (pinState instanceof ListRepository2.ListPinState.Pinned) {
          followView.setPinned(true);
        } else if (pinState instanceof ListRepository2.ListPinState.Unpinned) {
          followView.setPinned(false);
        } else if (pinState instanceof ListRepository2.ListPinState.Failed) {
          eventLogger.show(new SystemInAppMessageData(
                  "Failed to toggle pinned state",
                  MessagePresenter.Timeout.Medium.INSTANCE,
                  "channel_error",
                  31,
                  null,
                  null,
                  null));
        } else if (pinState instanceof ListRepository2.ListPinState.Empty) {
          eventLogger.show(new SystemInAppMessageData(
                  "Failed to toggle pinned state",
                  MessagePresenter.Timeout.Medium.INSTANCE,
                  "channel_error",
                  31,
                  null,
                  null,
                  null));
        }
      }
    });
  }

  private void handleSubscribeClick(ScheduledRequest item, TwitterList list, TwitterUser onboardingUser,
                                    TwitterUser sourceUser, View view) {
    // The click is reported before either branch runs.
    this.analytics.reportClick(item);
    // With a known membership state the user is added or removed; otherwise the list details open.
    if (list.containsUser != null && onboardingUser != null) {
      final LoggingSubscriber<TwitterList> listener = new LoggingSubscriber<TwitterList>() {
        @Override
        public void onNext(TwitterList updatedList) {
          // following still holds its value from when the request was made, so the action sent
          // matches the call performed. For example, if following was true, removeUser ran,
          // RemoveUser is sent, and following becomes false.
          if (following) {
            actionSubject.accept(new FollowAction.RemoveUser(onboardingUser));
          } else {
            actionSubject.accept(new FollowAction.AddUser(onboardingUser));
          }

          following = !following;
          followView.setUserInList(following, onboardingUser);
        }
      };
      if (this.following) {
        // Results are observed on the main thread, so the listener's view update runs there.
        this.followManager.removeUser(list.id, onboardingUser, this.followView.getView().getContext())
                .observeOn(Schedulers2.mainThread())
                .subscribe(listener);
      } else {
        this.followManager.addUser(list, onboardingUser, this.followView.getView().getContext())
                .observeOn(Schedulers2.mainThread())
                .subscribe(listener);
      }

    } else {
      // Without a known membership state or an onboarding user, list details open for a copy of
      // the list that has the source user set.
      this.eventBus.navigate(ListDetailsArgs.forList(new TwitterList.Builder(list)
              .setUser(sourceUser)
              .build()));
    }
  }

  /**
   * Wraps the raw view with FollowViewFactory before building the controller.
   */
  public static FollowButtonController create(View view, Navigator<?> eventBus,
                                              ListRepository2 followManager, StateFactory stateFactory,
                                              TimelineItemScribeReporter analytics,
                                              LevelUpTracker levelUpTracker,
                                              ValueSink<FollowAction> actionSubject,
                                              DataViewFactory eventLogger) {
    FollowView followView = FollowViewFactory.create(view);

    return new FollowButtonController(followView, eventBus, followManager, stateFactory, analytics,
            levelUpTracker, actionSubject, eventLogger);
  }

  @Override
  public View getHeldView() {
    return this.followView.getView();
  }

  @Override
  public void setState(int state) {
    this.state = state;
  }

  /**
   * Rebinds every view field from this item, so a reused row carries none of the previous item's
   * text, follow state or metadata. The level-up callback is set again on every bind.
   */
  public void bind(final ScheduledRequest item, int position, TwitterUser user) {
    TwitterList list = item.list;
    final String listId = list.stringId;
    final ScribeItem2 scribeItem = new ScribeItem2.Builder()
            .setItemType(11)
            .setId(list.id)
            .build();

    this.levelUpTracker.setCallback(new LevelUpTracker.Callback() {
      @Override
      public void onError(){
        eventLogger.show(new SystemInAppMessageData.Builder()
                .setTextRes(ResourceIds73.levelUpErrorMessage)
                .setDuration(MessagePresenter.Timeout.Short.INSTANCE)
                .setScribeElement("level_up_error")
                .build());
      }

      @Override
      public void onPinned(){
        eventLogger.show(new SystemInAppMessageData.Builder()
                .setTextRes(ResourceIds73.levelUpPinnedMessage)
                .setDuration(MessagePresenter.Timeout.Short.INSTANCE)
                .setScribeElement("level_up_pinned")
                .build());
      }
    });
    this.followView.bindList(list);
    this.followView.setListId(listId);
    this.followView.setDetail(list.detail);
    // Membership is shown only when the list reports it and a user is given.
    if (list.containsUser != null && user != null) {
      this.followView.setUserInList(list.containsUser, user);
    }

    this.followView.setHeader(list.header);
    this.followView.setFollowing(listId, item.list.following);
    // The listeners capture this item's list, key and scribe item.
    this.followView.setOnFollowToggleListener((follow) ->
            toggleFollow(listId, item, scribeItem, list, follow)
    );
    this.followView.setOnPinClickListener((v) ->
            handlePinClick(item, v));
    this.followView.setPosition(position);
    // Pinned state is applied at every position, so a recycled row drops the previous list's.
    this.followView.setPinned(item.list.isPinned());

    // Metadata is shown only when it exists and has items. In every other case it is hidden, which
    // clears metadata left from an earlier item.
    if (item.hasMetadata() && !item.getMetadata().items.isEmpty()) {
      this.followView.showMetadata(item, this.enabledFlag);
    } else {
      this.followView.hideMetadata();
    }

  }

  /**
   * A null containsUser leaves following unchanged from the previous binding.
   */
  public void bindState(final ScheduledRequest item, final TwitterUser sourceUser, final TwitterUser onboardingUser) {
    TwitterList list = item.list;
    if (list.containsUser != null) {
      this.following = list.containsUser;
    }
    this.followView.bindUser(sourceUser);
    this.followView.setOnSubscribeClickListener((v) ->
            handleSubscribeClick(item, list, onboardingUser, sourceUser, v)
    );
  }

  public int getState() {
    return this.state;
  }
}
