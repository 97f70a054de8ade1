/*
 * Assembles a FullscreenChromeDelegate from thirteen collaborators, among them the current
 * AutoPlayMediaItem, the ChatRoomView, a StartTimeSource.StartTime, a BottomTray with its
 * BottomTrayHelper, and two small helper objects built by factories in this document. The
 * constructor only stores the providers; each get() resolves all thirteen in declaration order and
 * passes them positionally to the static create method, which builds a new delegate on every call.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import com.twitter.media.av.broadcast.util.PlayModeUtil;

import tv.periscope.android.ui.broadcast.ChatRoomView;

import unnamed.AutoPlayMediaItem;
import unnamed.BottomTray;
import unnamed.BottomTrayHelper;
import unnamed.ChatRoomStateController;
import unnamed.DelegatingStats;
import unnamed.DmsController;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.ModerationState;
import unnamed.StartTimeSource;
import unnamed.TheatreModeController;
import unnamed.ViewController;

public final class LexBottomTrayDelegate_Factory implements InstanceFactory<FullscreenChromeDelegate> {
  /**
   * Supplies the AutoPlayMediaItem passed first to the constructor.
   */
  private InstanceProvider<AutoPlayMediaItem> broadcastProvider;

  private InstanceProvider<ChatRoomView> chatRoomProvider;

  private InstanceProvider<ChatRoomStateController> heartsProvider;

  private InstanceProvider<ViewController> viewProvider;

  /**
   * Supplies the StartTimeSource.StartTime given as the fifth constructor argument.
   */
  private InstanceProvider<StartTimeSource.StartTime> startTimeProvider;

  private InstanceProvider<BottomTray> trayProvider;

  private InstanceProvider<BottomTrayHelper> trayHelperProvider;

  private InstanceProvider<DelegatingStats> statsProvider;

  private InstanceProvider<DmsController> dmsProvider;

  private InstanceProvider<ModerationState> moderationStateProvider;

  /**
   * Supplies a PlayModeWrapper, whose getPlaybackType forwards to PlayModeUtil.getPlaybackType;
   * LexPlayModeUtil_Wrapper_Factory creates this type with no inputs.
   */
  private InstanceProvider<PlayModeUtil.PlayModeWrapper> wrapperProvider;

  /**
   * Supplies a PlaybackPositionHelper, a nested type of FullscreenChromeDelegate that
   * LexBottomTrayDelegate_StartTimeWrapper_Factory creates with its no-argument constructor.
   */
  private InstanceProvider<FullscreenChromeDelegate.PlaybackPositionHelper> startTimeWrapperProvider;

  private InstanceProvider<TheatreModeController> theatreModeProvider;

  /**
   * Only stores the thirteen providers, in the same order as the fields and the static method's
   * parameters; no provider is resolved until get() is called.
   */
  public LexBottomTrayDelegate_Factory(InstanceProvider<AutoPlayMediaItem> broadcastProvider,
      InstanceProvider<ChatRoomView> chatRoomProvider,
      InstanceProvider<ChatRoomStateController> heartsProvider,
      InstanceProvider<ViewController> viewProvider,
      InstanceProvider<StartTimeSource.StartTime> startTimeProvider,
      InstanceProvider<BottomTray> trayProvider,
      InstanceProvider<BottomTrayHelper> trayHelperProvider,
      InstanceProvider<DelegatingStats> statsProvider,
      InstanceProvider<DmsController> dmsProvider,
      InstanceProvider<ModerationState> moderationStateProvider,
      InstanceProvider<PlayModeUtil.PlayModeWrapper> wrapperProvider,
      InstanceProvider<FullscreenChromeDelegate.PlaybackPositionHelper> startTimeWrapperProvider,
      InstanceProvider<TheatreModeController> theatreModeProvider) {
    this.broadcastProvider = broadcastProvider;
    this.chatRoomProvider = chatRoomProvider;
    this.heartsProvider = heartsProvider;
    this.viewProvider = viewProvider;
    this.startTimeProvider = startTimeProvider;
    this.trayProvider = trayProvider;
    this.trayHelperProvider = trayHelperProvider;
    this.statsProvider = statsProvider;
    this.dmsProvider = dmsProvider;
    this.moderationStateProvider = moderationStateProvider;
    this.wrapperProvider = wrapperProvider;
    this.startTimeWrapperProvider = startTimeWrapperProvider;
    this.theatreModeProvider = theatreModeProvider;
  }

  public static FullscreenChromeDelegate createBottomTrayDelegate(AutoPlayMediaItem broadcast,
      ChatRoomView chatRoom, ChatRoomStateController hearts, ViewController view,
      StartTimeSource.StartTime startTime, BottomTray tray, BottomTrayHelper trayHelper,
      DelegatingStats stats, DmsController dms, ModerationState moderationState,
      PlayModeUtil.PlayModeWrapper wrapper,
      FullscreenChromeDelegate.PlaybackPositionHelper startTimeWrapper,
      TheatreModeController theatreMode) {
    // Each of the thirteen positions has its own declared type, and the values must arrive in
    // exactly the constructor's order.
    return new FullscreenChromeDelegate(broadcast, chatRoom, hearts, view, startTime, tray, trayHelper, stats, dms, moderationState, wrapper, startTimeWrapper, theatreMode);
  }

  @Override
  public FullscreenChromeDelegate get() {
    // All thirteen providers are resolved on every call, first to last; an exception from any of
    // them propagates and no delegate is built.
    return createBottomTrayDelegate(broadcastProvider.get(), chatRoomProvider.get(), heartsProvider.get(), viewProvider.get(), startTimeProvider.get(), trayProvider.get(), trayHelperProvider.get(), statsProvider.get(), dmsProvider.get(), moderationStateProvider.get(), wrapperProvider.get(), startTimeWrapperProvider.get(), theatreModeProvider.get());
  }
}
