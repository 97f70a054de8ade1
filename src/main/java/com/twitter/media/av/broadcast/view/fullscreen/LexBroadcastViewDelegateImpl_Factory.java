/*
 * Assembles a LexBroadcastViewDelegateImpl from twenty-nine injected collaborators, among them an
 * ApiManager, the RootDragLayout, BroadcastActionSheetLayout and ChatRoomView views, and the
 * current AutoPlayMediaItem. The constructor stores one provider per collaborator and resolves
 * nothing; each get() resolves every provider in declaration order and forwards the values
 * positionally to the static create method, which calls the constructor and so returns a new
 * delegate per call. The static method can also be used directly by code that already holds all
 * twenty-nine values.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.ui.broadcast.BroadcastActionSheetLayout;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.view.RootDragLayout;

import unnamed.ActionRowPresenter;
import unnamed.AutoPlayMediaItem;
import unnamed.BroadcastCallbacks;
import unnamed.BroadcastOverlay;
import unnamed.BroadcastStatsAdapter;
import unnamed.BroadcastSummary;
import unnamed.BroadcastViewController;
import unnamed.BroadcastViewLifecycle;
import unnamed.ChatRoomOverlayController;
import unnamed.CompletableAction;
import unnamed.EventBus;
import unnamed.GiftHandler;
import unnamed.HeartView;
import unnamed.HostActivity;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.KickHandler;
import unnamed.LexBroadcastViewDelegateImpl;
import unnamed.MediaGalleryAdapter;
import unnamed.ModerationController;
import unnamed.ModerationListener;
import unnamed.ParticipantListPresenter;
import unnamed.ParticipantManager;
import unnamed.PlaybackView;
import unnamed.ScrollStateTracker;
import unnamed.ShareMenuController;
import unnamed.ShareState;
import unnamed.ViewConfig;

public final class LexBroadcastViewDelegateImpl_Factory implements
    InstanceFactory<LexBroadcastViewDelegateImpl> {
  /**
   * Supplies the BroadcastViewLifecycle passed first to the constructor.
   */
  private InstanceProvider<BroadcastViewLifecycle> broadcastProvider;

  /**
   * Supplies the CompletableAction passed second.
   */
  private InstanceProvider<CompletableAction> playerProvider;

  /**
   * Supplies the AutoPlayMediaItem passed third; the bottom tray, save, custom heart and
   * fullscreen chat factories take a provider of the same type.
   */
  private InstanceProvider<AutoPlayMediaItem> broadcastModelProvider;

  /**
   * Supplies the ApiManager passed fourth; BroadcastEventListenerFactory_Factory and
   * LexCustomHeartDelegate_Factory also take an ApiManager.
   */
  private InstanceProvider<ApiManager> apiManagerProvider;

  /**
   * Supplies the EventBus passed fifth.
   */
  private InstanceProvider<EventBus> presenterProvider;

  /**
   * Supplies the RootDragLayout passed sixth.
   */
  private InstanceProvider<RootDragLayout> layoutProvider;

  /**
   * Supplies the BroadcastActionSheetLayout passed seventh.
   */
  private InstanceProvider<BroadcastActionSheetLayout> actionSheetProvider;

  private InstanceProvider<PlaybackView> menuProvider;

  private InstanceProvider<BroadcastOverlay> overlayProvider;

  /**
   * Supplies the ScrollStateTracker passed tenth, a type LexTimecodeSheetCoordinator_Factory also
   * consumes.
   */
  private InstanceProvider<ScrollStateTracker> controllerProvider;

  private InstanceProvider<HeartView> heartProvider;

  private InstanceProvider<ActionRowPresenter> gridProvider;

  private InstanceProvider<MediaGalleryAdapter> trayProvider;

  private InstanceProvider<BroadcastStatsAdapter> chatProvider;

  private InstanceProvider<ParticipantListPresenter> friendsProvider;

  /**
   * Supplies the KickHandler passed sixteenth.
   */
  private InstanceProvider<KickHandler> kickProvider;

  /**
   * Supplies the ViewConfig passed seventeenth; the screenshot and fullscreen chat factories also
   * take a ViewConfig.
   */
  private InstanceProvider<ViewConfig> screenshotProvider;

  /**
   * Supplies the ChatRoomView passed eighteenth, a type shared with the bottom tray, give hearts,
   * friends watching and fullscreen chat factories.
   */
  private InstanceProvider<ChatRoomView> chatRoomProvider;

  private InstanceProvider<GiftHandler> giftProvider;

  /**
   * Supplies the ParticipantManager passed twentieth; BroadcastEventListenerFactory_Factory and
   * the fullscreen chat factory take the same type.
   */
  private InstanceProvider<ParticipantManager> analyticsProvider;

  private InstanceProvider<ModerationListener> pollProvider;

  private InstanceProvider<ChatRoomOverlayController> pollModelProvider;

  /**
   * Supplies the ShareMenuController passed twenty-third, the type both sharing coordinator
   * factories also consume.
   */
  private InstanceProvider<ShareMenuController> timecodeProvider;

  /**
   * Supplies the ShareState passed twenty-fourth, also an input of the ComposerResultController.
   */
  private InstanceProvider<ShareState> shareProvider;

  private InstanceProvider<BroadcastCallbacks> tabProvider;

  private InstanceProvider<BroadcastViewController> mediaProvider;

  private InstanceProvider<ModerationController> moderationProvider;

  /**
   * Supplies the HostActivity passed twenty-eighth.
   */
  private InstanceProvider<HostActivity> hostProvider;

  /**
   * Supplies the BroadcastSummary passed last, twenty-ninth; LexTimecodeSheetCoordinator_Factory
   * also takes this type.
   */
  private InstanceProvider<BroadcastSummary> mediaPlayerProvider;

  /**
   * Stores each of the twenty-nine providers without calling get(), so no collaborator is created
   * while the factory itself is built; the parameter order matches the fields and the static
   * method.
   */
  public LexBroadcastViewDelegateImpl_Factory(InstanceProvider<BroadcastViewLifecycle> broadcastProvider,
      InstanceProvider<CompletableAction> playerProvider,
      InstanceProvider<AutoPlayMediaItem> broadcastModelProvider,
      InstanceProvider<ApiManager> apiManagerProvider,
      InstanceProvider<EventBus> presenterProvider,
      InstanceProvider<RootDragLayout> layoutProvider,
      InstanceProvider<BroadcastActionSheetLayout> actionSheetProvider,
      InstanceProvider<PlaybackView> menuProvider,
      InstanceProvider<BroadcastOverlay> overlayProvider,
      InstanceProvider<ScrollStateTracker> controllerProvider,
      InstanceProvider<HeartView> heartProvider,
      InstanceProvider<ActionRowPresenter> gridProvider,
      InstanceProvider<MediaGalleryAdapter> trayProvider,
      InstanceProvider<BroadcastStatsAdapter> chatProvider,
      InstanceProvider<ParticipantListPresenter> friendsProvider,
      InstanceProvider<KickHandler> kickProvider,
      InstanceProvider<ViewConfig> screenshotProvider,
      InstanceProvider<ChatRoomView> chatRoomProvider,
      InstanceProvider<GiftHandler> giftProvider,
      InstanceProvider<ParticipantManager> analyticsProvider,
      InstanceProvider<ModerationListener> pollProvider,
      InstanceProvider<ChatRoomOverlayController> pollModelProvider,
      InstanceProvider<ShareMenuController> timecodeProvider,
      InstanceProvider<ShareState> shareProvider,
      InstanceProvider<BroadcastCallbacks> tabProvider,
      InstanceProvider<BroadcastViewController> mediaProvider,
      InstanceProvider<ModerationController> moderationProvider,
      InstanceProvider<HostActivity> hostProvider,
      InstanceProvider<BroadcastSummary> mediaPlayerProvider) {
    this.broadcastProvider = broadcastProvider;
    this.playerProvider = playerProvider;
    this.broadcastModelProvider = broadcastModelProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.presenterProvider = presenterProvider;
    this.layoutProvider = layoutProvider;
    this.actionSheetProvider = actionSheetProvider;
    this.menuProvider = menuProvider;
    this.overlayProvider = overlayProvider;
    this.controllerProvider = controllerProvider;
    this.heartProvider = heartProvider;
    this.gridProvider = gridProvider;
    this.trayProvider = trayProvider;
    this.chatProvider = chatProvider;
    this.friendsProvider = friendsProvider;
    this.kickProvider = kickProvider;
    this.screenshotProvider = screenshotProvider;
    this.chatRoomProvider = chatRoomProvider;
    this.giftProvider = giftProvider;
    this.analyticsProvider = analyticsProvider;
    this.pollProvider = pollProvider;
    this.pollModelProvider = pollModelProvider;
    this.timecodeProvider = timecodeProvider;
    this.shareProvider = shareProvider;
    this.tabProvider = tabProvider;
    this.mediaProvider = mediaProvider;
    this.moderationProvider = moderationProvider;
    this.hostProvider = hostProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static LexBroadcastViewDelegateImpl createViewDelegate(BroadcastViewLifecycle broadcast,
      CompletableAction player, AutoPlayMediaItem broadcastModel, ApiManager apiManager,
      EventBus presenter, RootDragLayout layout, BroadcastActionSheetLayout actionSheet,
      PlaybackView menu, BroadcastOverlay overlay, ScrollStateTracker controller, HeartView heart,
      ActionRowPresenter grid, MediaGalleryAdapter tray, BroadcastStatsAdapter chat,
      ParticipantListPresenter friends, KickHandler kick, ViewConfig screenshot,
      ChatRoomView chatRoom, GiftHandler gift, ParticipantManager analytics,
      ModerationListener poll, ChatRoomOverlayController pollModel, ShareMenuController timecode,
      ShareState share, BroadcastCallbacks tab, BroadcastViewController media,
      ModerationController moderation, HostActivity host, BroadcastSummary mediaPlayer) {
    // Arguments reach the constructor in the same order as the parameters; each of the twenty-nine
    // positions has its own declared type, so any change to the constructor's order must be
    // mirrored here.
    return new LexBroadcastViewDelegateImpl(broadcast, player, broadcastModel, apiManager, presenter, layout, actionSheet, menu, overlay, controller, heart, grid, tray, chat, friends, kick, screenshot, chatRoom, gift, analytics, poll, pollModel, timecode, share, tab, media, moderation, host, mediaPlayer);
  }

  @Override
  public LexBroadcastViewDelegateImpl get() {
    // Every provider is resolved on each call, first to last, before the delegate is constructed;
    // an exception from any provider's get() propagates and no delegate is returned.
    return createViewDelegate(broadcastProvider.get(), playerProvider.get(), broadcastModelProvider.get(), apiManagerProvider.get(), presenterProvider.get(), layoutProvider.get(), actionSheetProvider.get(), menuProvider.get(), overlayProvider.get(), controllerProvider.get(), heartProvider.get(), gridProvider.get(), trayProvider.get(), chatProvider.get(), friendsProvider.get(), kickProvider.get(), screenshotProvider.get(), chatRoomProvider.get(), giftProvider.get(), analyticsProvider.get(), pollProvider.get(), pollModelProvider.get(), timecodeProvider.get(), shareProvider.get(), tabProvider.get(), mediaProvider.get(), moderationProvider.get(), hostProvider.get(), mediaPlayerProvider.get());
  }
}
