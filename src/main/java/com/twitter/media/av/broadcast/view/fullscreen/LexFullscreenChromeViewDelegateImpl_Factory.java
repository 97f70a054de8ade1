package com.twitter.media.av.broadcast.view.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.twitter.media.av.broadcast.BroadcastControllerManager;
import com.twitter.util.user.UserIdentifier;

import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.view.PsTextView;
import tv.periscope.android.view.RootDragLayout;

import unnamed.AccessibilityHelper;
import unnamed.ActionListener;
import unnamed.AutoPlayMediaItem;
import unnamed.BackNavigationHandler;
import unnamed.BlockedIdProvider;
import unnamed.BroadcastChatController;
import unnamed.BroadcastMetadataSource;
import unnamed.BroadcastSummary;
import unnamed.BroadcastTimer;
import unnamed.ChatComposerBinder;
import unnamed.ChatDisplaySettings;
import unnamed.ChatMessageBinder;
import unnamed.ChatMessageDelegate;
import unnamed.ChatMessageFactory;
import unnamed.ChatSettings;
import unnamed.ChatView2;
import unnamed.ChromeConfig;
import unnamed.ChromeLayoutHelper;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.GestureHandler;
import unnamed.GuestRequestBinder;
import unnamed.HydraChatController;
import unnamed.KeyboardController;
import unnamed.LayoutCoordinator;
import unnamed.LexConfig;
import unnamed.ObservableValue;
import unnamed.ParticipantManager;
import unnamed.PlaybackStateProvider;
import unnamed.PlaybackView;
import unnamed.PlayerHandle;
import unnamed.ProductFeatureAvailability;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.ReporterRegistry;
import unnamed.ResultSink;
import unnamed.RootDragController;
import unnamed.ScreenController;
import unnamed.ScreenLifecycleListener;
import unnamed.ScrubberHost;
import unnamed.ShareHelper;
import unnamed.StatsInfoSource;
import unnamed.TheatreModeController;
import unnamed.TweetProvider;
import unnamed.VideoInfoPresenter;

/**
 * Factory that builds a BroadcastChatController from fifty-three injected dependencies. Every
 * get() call constructs a new controller and nothing is cached here, so any sharing of a single
 * instance has to come from the providers themselves.
 */
public final class LexFullscreenChromeViewDelegateImpl_Factory implements Provider3<BroadcastChatController> {
   /**
    * Each field supplies exactly one constructor argument. The field order matches the parameter
    * order of newInstance and of the BroadcastChatController constructor. Keep all three lists in
    * step when adding or removing a dependency.
    */
   private Provider6<Context> contextProvider;
   private Provider6<EventSource<Configuration>> configurationProvider;
   /**
    * Field names do not always match the type they provide; this one yields a
    * BackNavigationHandler. The position in the list decides which constructor slot the value
    * fills, not the name.
    */
   private Provider6<BackNavigationHandler> chatStateProvider;
   private Provider6<ResultSink> viewStateProvider;
   private Provider6<UserIdentifier> userIdentifierProvider;
   private Provider6<AutoPlayMediaItem> broadcastProvider;
   private Provider6<PlayerHandle> playerProvider;
   private Provider6<BroadcastControllerManager> broadcastManagerProvider;
   private Provider6<ParticipantManager> dragProvider;
   private Provider6<BroadcastTimer> timerProvider;
   private Provider6<ScreenController> sheetProvider;
   private Provider6<RootDragLayout> rootLayoutProvider;
   private Provider6<ScrubberHost> scrubberProvider;
   /**
    * This and chatComposerTwoProvider both provide ChatComposerBinder and fill different
    * constructor slots. Swapping them still compiles but hands each binder to the wrong parameter.
    */
   private Provider6<ChatComposerBinder> chatComposerProvider;
   private Provider6<PlaybackView> tapProvider;
   private Provider6<GestureHandler> gestureProvider;
   private Provider6<ChatRoomView> chatRoomViewProvider;
   private Provider6<VideoInfoPresenter> videoInfoProvider;
   private Provider6<ChatView2> sheetStateProvider;
   private Provider6<PlaybackStateProvider> playbackStateProvider;
   private Provider6<EventReporter> eventsProvider;
   private Provider6<RootDragController> pageProvider;
   private Provider6<ChatMessageBinder> statsProvider;
   private Provider6<TweetProvider> tweetProvider;
   private Provider6<ChromeConfig> chromeConfigProvider;
   private Provider6<ChatDisplaySettings> chatDisplaySettingsProvider;
   private Provider6<KeyboardController> keyboardControllerProvider;
   private Provider6<GuestRequestBinder> guestRequestBinderProvider;
   private Provider6<BlockedIdProvider> blockedIdsProvider;
   private Provider6<ChatMessageFactory> chatMessageFactoryProvider;
   private Provider6<StatsInfoSource> statsInfoSourceProvider;
   private Provider6<FullscreenChromeListener> chromeListenerProvider;
   private Provider6<LayoutCoordinator> layoutCoordinatorProvider;
   private Provider6<ObservableValue<Boolean>> visibilityProvider;
   private Provider6<ActionListener> actionListenerProvider;
   private Provider6<ChatSettings> chatSettingsProvider;
   private Provider6<ChromeLayoutHelper> chromeLayoutHelperProvider;
   private Provider6<ShareHelper> shareHelperProvider;
   private Provider6<io.reactivex.Observable<MotionEvent>> touchEventsProvider;
   private Provider6<ScreenLifecycleListener> screenLifecycleListenerProvider;
   private Provider6<ReporterRegistry> reporterRegistryProvider;
   private Provider6<ProductFeatureAvailability> featureAvailabilityProvider;
   private Provider6<AccessibilityHelper> accessibilityHelperProvider;
   private Provider6<BroadcastMetadataSource> metadataSourceProvider;
   private Provider6<HydraChatController> hydraChatControllerProvider;
   private Provider6<LexConfig> lexConfigProvider;
   private Provider6<TheatreModeController> theatreModeControllerProvider;
   private Provider6<Activity> activityProvider;
   private Provider6<BroadcastSummary> broadcastSummaryProvider;
   private Provider6<ConstraintLayout> layoutProvider;
   private Provider6<PsTextView> textViewProvider;
   private Provider6<ChatComposerBinder> chatComposerTwoProvider;
   private Provider6<ChatMessageDelegate> chatMessageDelegateProvider;

   public LexFullscreenChromeViewDelegateImpl_Factory(
      Provider6<Context> contextProvider,
      Provider6<EventSource<Configuration>> configurationProvider,
      Provider6<BackNavigationHandler> chatStateProvider,
      Provider6<ResultSink> viewStateProvider,
      Provider6<UserIdentifier> userIdentifierProvider,
      Provider6<AutoPlayMediaItem> broadcastProvider,
      Provider6<PlayerHandle> playerProvider,
      Provider6<BroadcastControllerManager> broadcastManagerProvider,
      Provider6<ParticipantManager> dragProvider,
      Provider6<BroadcastTimer> timerProvider,
      Provider6<ScreenController> sheetProvider,
      Provider6<RootDragLayout> rootLayoutProvider,
      Provider6<ScrubberHost> scrubberProvider,
      Provider6<ChatComposerBinder> chatComposerProvider,
      Provider6<PlaybackView> tapProvider,
      Provider6<GestureHandler> gestureProvider,
      Provider6<ChatRoomView> chatRoomViewProvider,
      Provider6<VideoInfoPresenter> videoInfoProvider,
      Provider6<ChatView2> sheetStateProvider,
      Provider6<PlaybackStateProvider> playbackStateProvider,
      Provider6<EventReporter> eventsProvider,
      Provider6<RootDragController> pageProvider,
      Provider6<ChatMessageBinder> statsProvider,
      Provider6<TweetProvider> tweetProvider,
      Provider6<ChromeConfig> chromeConfigProvider,
      Provider6<ChatDisplaySettings> chatDisplaySettingsProvider,
      Provider6<KeyboardController> keyboardControllerProvider,
      Provider6<GuestRequestBinder> guestRequestBinderProvider,
      Provider6<BlockedIdProvider> blockedIdsProvider,
      Provider6<ChatMessageFactory> chatMessageFactoryProvider,
      Provider6<StatsInfoSource> statsInfoSourceProvider,
      Provider6<FullscreenChromeListener> chromeListenerProvider,
      Provider6<LayoutCoordinator> layoutCoordinatorProvider,
      Provider6<ObservableValue<Boolean>> visibilityProvider,
      Provider6<ActionListener> actionListenerProvider,
      Provider6<ChatSettings> chatSettingsProvider,
      Provider6<ChromeLayoutHelper> chromeLayoutHelperProvider,
      Provider6<ShareHelper> shareHelperProvider,
      Provider6<io.reactivex.Observable<MotionEvent>> touchEventsProvider,
      Provider6<ScreenLifecycleListener> screenLifecycleListenerProvider,
      Provider6<ReporterRegistry> reporterRegistryProvider,
      Provider6<ProductFeatureAvailability> featureAvailabilityProvider,
      Provider6<AccessibilityHelper> accessibilityHelperProvider,
      Provider6<BroadcastMetadataSource> metadataSourceProvider,
      Provider6<HydraChatController> hydraChatControllerProvider,
      Provider6<LexConfig> lexConfigProvider,
      Provider6<TheatreModeController> theatreModeControllerProvider,
      Provider6<Activity> activityProvider,
      Provider6<BroadcastSummary> broadcastSummaryProvider,
      Provider6<ConstraintLayout> layoutProvider,
      Provider6<PsTextView> textViewProvider,
      Provider6<ChatComposerBinder> chatComposerTwoProvider,
      Provider6<ChatMessageDelegate> chatMessageDelegateProvider
   ) {
      this.contextProvider = contextProvider;
      this.configurationProvider = configurationProvider;
      this.chatStateProvider = chatStateProvider;
      this.viewStateProvider = viewStateProvider;
      this.userIdentifierProvider = userIdentifierProvider;
      this.broadcastProvider = broadcastProvider;
      this.playerProvider = playerProvider;
      this.broadcastManagerProvider = broadcastManagerProvider;
      this.dragProvider = dragProvider;
      this.timerProvider = timerProvider;
      this.sheetProvider = sheetProvider;
      this.rootLayoutProvider = rootLayoutProvider;
      this.scrubberProvider = scrubberProvider;
      this.chatComposerProvider = chatComposerProvider;
      this.tapProvider = tapProvider;
      this.gestureProvider = gestureProvider;
      this.chatRoomViewProvider = chatRoomViewProvider;
      this.videoInfoProvider = videoInfoProvider;
      this.sheetStateProvider = sheetStateProvider;
      this.playbackStateProvider = playbackStateProvider;
      this.eventsProvider = eventsProvider;
      this.pageProvider = pageProvider;
      this.statsProvider = statsProvider;
      this.tweetProvider = tweetProvider;
      this.chromeConfigProvider = chromeConfigProvider;
      this.chatDisplaySettingsProvider = chatDisplaySettingsProvider;
      this.keyboardControllerProvider = keyboardControllerProvider;
      this.guestRequestBinderProvider = guestRequestBinderProvider;
      this.blockedIdsProvider = blockedIdsProvider;
      this.chatMessageFactoryProvider = chatMessageFactoryProvider;
      this.statsInfoSourceProvider = statsInfoSourceProvider;
      this.chromeListenerProvider = chromeListenerProvider;
      this.layoutCoordinatorProvider = layoutCoordinatorProvider;
      this.visibilityProvider = visibilityProvider;
      this.actionListenerProvider = actionListenerProvider;
      this.chatSettingsProvider = chatSettingsProvider;
      this.chromeLayoutHelperProvider = chromeLayoutHelperProvider;
      this.shareHelperProvider = shareHelperProvider;
      this.touchEventsProvider = touchEventsProvider;
      this.screenLifecycleListenerProvider = screenLifecycleListenerProvider;
      this.reporterRegistryProvider = reporterRegistryProvider;
      this.featureAvailabilityProvider = featureAvailabilityProvider;
      this.accessibilityHelperProvider = accessibilityHelperProvider;
      this.metadataSourceProvider = metadataSourceProvider;
      this.hydraChatControllerProvider = hydraChatControllerProvider;
      this.lexConfigProvider = lexConfigProvider;
      this.theatreModeControllerProvider = theatreModeControllerProvider;
      this.activityProvider = activityProvider;
      this.broadcastSummaryProvider = broadcastSummaryProvider;
      this.layoutProvider = layoutProvider;
      this.textViewProvider = textViewProvider;
      this.chatComposerTwoProvider = chatComposerTwoProvider;
      this.chatMessageDelegateProvider = chatMessageDelegateProvider;
   }

   /**
    * Builds the controller from values that are already resolved, without going through the
    * providers. Arguments are forwarded unchanged and unchecked, so how nulls are handled is up to
    * the BroadcastChatController constructor.
    */
   public static BroadcastChatController newInstance(
      Context context,
      EventSource<Configuration> configuration,
      BackNavigationHandler chatState,
      ResultSink viewState,
      UserIdentifier userIdentifier,
      AutoPlayMediaItem broadcast,
      PlayerHandle player,
      BroadcastControllerManager broadcastManager,
      ParticipantManager drag,
      BroadcastTimer timer,
      ScreenController sheet,
      RootDragLayout rootLayout,
      ScrubberHost scrubber,
      ChatComposerBinder chatComposer,
      PlaybackView tap,
      GestureHandler gesture,
      ChatRoomView chatRoomView,
      VideoInfoPresenter videoInfo,
      ChatView2 sheetState,
      PlaybackStateProvider playbackState,
      EventReporter events,
      RootDragController page,
      ChatMessageBinder stats,
      TweetProvider tweet,
      ChromeConfig chromeConfig,
      ChatDisplaySettings chatDisplaySettings,
      KeyboardController keyboardController,
      GuestRequestBinder guestRequestBinder,
      BlockedIdProvider blockedIds,
      ChatMessageFactory chatMessageFactory,
      StatsInfoSource statsInfoSource,
      FullscreenChromeListener chromeListener,
      LayoutCoordinator layoutCoordinator,
      ObservableValue<Boolean> visibility,
      ActionListener actionListener,
      ChatSettings chatSettings,
      ChromeLayoutHelper chromeLayoutHelper,
      ShareHelper shareHelper,
      io.reactivex.Observable<MotionEvent> touchEvents,
      ScreenLifecycleListener screenLifecycleListener,
      ReporterRegistry reporterRegistry,
      ProductFeatureAvailability featureAvailability,
      AccessibilityHelper accessibilityHelper,
      BroadcastMetadataSource metadataSource,
      HydraChatController hydraChatController,
      LexConfig lexConfig,
      TheatreModeController theatreModeController,
      Activity activity,
      BroadcastSummary broadcastSummary,
      ConstraintLayout layout,
      PsTextView textView,
      ChatComposerBinder chatComposerTwo,
      ChatMessageDelegate chatMessageDelegate
   ) {
      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share a type, such as the two ChatComposerBinder arguments, so the compiler would not
      // catch a swap.
      return new BroadcastChatController(
         context,
         configuration,
         chatState,
         viewState,
         userIdentifier,
         broadcast,
         player,
         broadcastManager,
         drag,
         timer,
         sheet,
         rootLayout,
         scrubber,
         chatComposer,
         tap,
         gesture,
         chatRoomView,
         videoInfo,
         sheetState,
         playbackState,
         events,
         page,
         stats,
         tweet,
         chromeConfig,
         chatDisplaySettings,
         keyboardController,
         guestRequestBinder,
         blockedIds,
         chatMessageFactory,
         statsInfoSource,
         chromeListener,
         layoutCoordinator,
         visibility,
         actionListener,
         chatSettings,
         chromeLayoutHelper,
         shareHelper,
         touchEvents,
         screenLifecycleListener,
         reporterRegistry,
         featureAvailability,
         accessibilityHelper,
         metadataSource,
         hydraChatController,
         lexConfig,
         theatreModeController,
         activity,
         broadcastSummary,
         layout,
         textView,
         chatComposerTwo,
         chatMessageDelegate
      );
   }

   /**
    * Every provider is resolved eagerly before construction. A provider that throws aborts the
    * call, and no controller is returned.
    */
   @Override
   public BroadcastChatController get() {
      // Java evaluates arguments left to right, so providers with side effects run in the order
      // listed here.
      return newInstance(
         this.contextProvider.get(),
         this.configurationProvider.get(),
         this.chatStateProvider.get(),
         this.viewStateProvider.get(),
         this.userIdentifierProvider.get(),
         this.broadcastProvider.get(),
         this.playerProvider.get(),
         this.broadcastManagerProvider.get(),
         this.dragProvider.get(),
         this.timerProvider.get(),
         this.sheetProvider.get(),
         this.rootLayoutProvider.get(),
         this.scrubberProvider.get(),
         this.chatComposerProvider.get(),
         this.tapProvider.get(),
         this.gestureProvider.get(),
         this.chatRoomViewProvider.get(),
         this.videoInfoProvider.get(),
         this.sheetStateProvider.get(),
         this.playbackStateProvider.get(),
         this.eventsProvider.get(),
         this.pageProvider.get(),
         this.statsProvider.get(),
         this.tweetProvider.get(),
         this.chromeConfigProvider.get(),
         this.chatDisplaySettingsProvider.get(),
         this.keyboardControllerProvider.get(),
         this.guestRequestBinderProvider.get(),
         this.blockedIdsProvider.get(),
         this.chatMessageFactoryProvider.get(),
         this.statsInfoSourceProvider.get(),
         this.chromeListenerProvider.get(),
         this.layoutCoordinatorProvider.get(),
         this.visibilityProvider.get(),
         this.actionListenerProvider.get(),
         this.chatSettingsProvider.get(),
         this.chromeLayoutHelperProvider.get(),
         this.shareHelperProvider.get(),
         this.touchEventsProvider.get(),
         this.screenLifecycleListenerProvider.get(),
         this.reporterRegistryProvider.get(),
         this.featureAvailabilityProvider.get(),
         this.accessibilityHelperProvider.get(),
         this.metadataSourceProvider.get(),
         this.hydraChatControllerProvider.get(),
         this.lexConfigProvider.get(),
         this.theatreModeControllerProvider.get(),
         this.activityProvider.get(),
         this.broadcastSummaryProvider.get(),
         this.layoutProvider.get(),
         this.textViewProvider.get(),
         this.chatComposerTwoProvider.get(),
         this.chatMessageDelegateProvider.get()
      );
   }
}
