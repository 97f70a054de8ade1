/*
 * Builds BroadcastChatController instances from 53 injected providers. The constructor only stores
 * the providers, and nothing is resolved until get. get calls every provider once, left to right,
 * and hands the values to newInstance. newInstance passes them unchanged and in the same order to
 * the controller's constructor and always creates a new controller, so nothing is cached here.
 * Callers that already hold the dependencies can call newInstance directly and skip the providers.
 */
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
import javax.inject.Provider;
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
 * Each get yields a fresh BroadcastChatController. Whether its dependencies are shared with other
 * objects depends on how each supplied Provider behaves.
 */
public final class LexFullscreenChromeViewDelegateImpl_Factory implements Provider3<BroadcastChatController> {
   /**
    * The fields are not final, but only the constructor writes them, so after construction each
    * slot keeps the provider it was given.
    */
   private Provider<Context> contextProvider;
   private Provider<EventSource<Configuration>> configurationProvider;
   /**
    * Its type is BackNavigationHandler, and it fills the third controller argument, chatState.
    */
   private Provider<BackNavigationHandler> chatStateProvider;
   /**
    * Supplies a ResultSink for the fourth argument, viewState.
    */
   private Provider<ResultSink> viewStateProvider;
   private Provider<UserIdentifier> userIdentifierProvider;
   private Provider<AutoPlayMediaItem> broadcastProvider;
   private Provider<PlayerHandle> playerProvider;
   private Provider<BroadcastControllerManager> broadcastManagerProvider;
   /**
    * Supplies a ParticipantManager; it feeds the ninth argument, named drag.
    */
   private Provider<ParticipantManager> dragProvider;
   private Provider<BroadcastTimer> timerProvider;
   /**
    * Supplies a ScreenController for the eleventh argument, named sheet.
    */
   private Provider<ScreenController> sheetProvider;
   /**
    * Supplies the RootDragLayout view. The badge, coordinator and replay scrubber factories in
    * this package also take a RootDragLayout provider.
    */
   private Provider<RootDragLayout> rootLayoutProvider;
   private Provider<ScrubberHost> scrubberProvider;
   /**
    * The first of two ChatComposerBinder providers: it feeds argument 14, while
    * chatComposerTwoProvider feeds argument 52. Because the types match, swapping them anywhere
    * would still compile and would silently reverse the two binders.
    */
   private Provider<ChatComposerBinder> chatComposerProvider;
   /**
    * Supplies a PlaybackView for the argument named tap.
    */
   private Provider<PlaybackView> tapProvider;
   private Provider<GestureHandler> gestureProvider;
   /**
    * The ChatRoomView slot. FullscreenChromeDelegate, LexHydraAVEventDelegateImpl and the replay
    * scrubber delegate also take a ChatRoomView; whether it is the same object depends on the
    * bindings.
    */
   private Provider<ChatRoomView> chatRoomViewProvider;
   private Provider<VideoInfoPresenter> videoInfoProvider;
   /**
    * Supplies a ChatView2 for the argument named sheetState.
    */
   private Provider<ChatView2> sheetStateProvider;
   private Provider<PlaybackStateProvider> playbackStateProvider;
   private Provider<EventReporter> eventsProvider;
   /**
    * Supplies a RootDragController for the argument named page.
    */
   private Provider<RootDragController> pageProvider;
   /**
    * Supplies a ChatMessageBinder for the argument named stats.
    */
   private Provider<ChatMessageBinder> statsProvider;
   private Provider<TweetProvider> tweetProvider;
   private Provider<ChromeConfig> chromeConfigProvider;
   private Provider<ChatDisplaySettings> chatDisplaySettingsProvider;
   private Provider<KeyboardController> keyboardControllerProvider;
   private Provider<GuestRequestBinder> guestRequestBinderProvider;
   private Provider<BlockedIdProvider> blockedIdsProvider;
   private Provider<ChatMessageFactory> chatMessageFactoryProvider;
   private Provider<StatsInfoSource> statsInfoSourceProvider;
   private Provider<FullscreenChromeListener> chromeListenerProvider;
   private Provider<LayoutCoordinator> layoutCoordinatorProvider;
   /**
    * Yields an ObservableValue<Boolean> holder, not a plain Boolean, and the controller receives
    * the holder itself.
    */
   private Provider<ObservableValue<Boolean>> visibilityProvider;
   private Provider<ActionListener> actionListenerProvider;
   private Provider<ChatSettings> chatSettingsProvider;
   private Provider<ChromeLayoutHelper> chromeLayoutHelperProvider;
   private Provider<ShareHelper> shareHelperProvider;
   /**
    * Yields the RxJava Observable of MotionEvent itself. Resolving it in get only obtains the
    * stream; nothing in this factory subscribes to it.
    */
   private Provider<io.reactivex.Observable<MotionEvent>> touchEventsProvider;
   private Provider<ScreenLifecycleListener> screenLifecycleListenerProvider;
   private Provider<ReporterRegistry> reporterRegistryProvider;
   private Provider<ProductFeatureAvailability> featureAvailabilityProvider;
   private Provider<AccessibilityHelper> accessibilityHelperProvider;
   private Provider<BroadcastMetadataSource> metadataSourceProvider;
   /**
    * HydraChatController also reaches LexHydraViewerAVEventListenerImpl through that class's own
    * factory.
    */
   private Provider<HydraChatController> hydraChatControllerProvider;
   private Provider<LexConfig> lexConfigProvider;
   private Provider<TheatreModeController> theatreModeControllerProvider;
   /**
    * The Activity (argument 48) and the Context from contextProvider (argument 1) are separate
    * slots, and the factory does not relate them.
    */
   private Provider<Activity> activityProvider;
   private Provider<BroadcastSummary> broadcastSummaryProvider;
   private Provider<ConstraintLayout> layoutProvider;
   private Provider<PsTextView> textViewProvider;
   private Provider<ChatComposerBinder> chatComposerTwoProvider;
   private Provider<ChatMessageDelegate> chatMessageDelegateProvider;

   /**
    * No provider is called during construction. Any failure to supply a value surfaces only when
    * get runs.
    */
   public LexFullscreenChromeViewDelegateImpl_Factory(
      Provider<Context> contextProvider,
      Provider<EventSource<Configuration>> configurationProvider,
      Provider<BackNavigationHandler> chatStateProvider,
      Provider<ResultSink> viewStateProvider,
      Provider<UserIdentifier> userIdentifierProvider,
      Provider<AutoPlayMediaItem> broadcastProvider,
      Provider<PlayerHandle> playerProvider,
      Provider<BroadcastControllerManager> broadcastManagerProvider,
      Provider<ParticipantManager> dragProvider,
      Provider<BroadcastTimer> timerProvider,
      Provider<ScreenController> sheetProvider,
      Provider<RootDragLayout> rootLayoutProvider,
      Provider<ScrubberHost> scrubberProvider,
      Provider<ChatComposerBinder> chatComposerProvider,
      Provider<PlaybackView> tapProvider,
      Provider<GestureHandler> gestureProvider,
      Provider<ChatRoomView> chatRoomViewProvider,
      Provider<VideoInfoPresenter> videoInfoProvider,
      Provider<ChatView2> sheetStateProvider,
      Provider<PlaybackStateProvider> playbackStateProvider,
      Provider<EventReporter> eventsProvider,
      Provider<RootDragController> pageProvider,
      Provider<ChatMessageBinder> statsProvider,
      Provider<TweetProvider> tweetProvider,
      Provider<ChromeConfig> chromeConfigProvider,
      Provider<ChatDisplaySettings> chatDisplaySettingsProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<GuestRequestBinder> guestRequestBinderProvider,
      Provider<BlockedIdProvider> blockedIdsProvider,
      Provider<ChatMessageFactory> chatMessageFactoryProvider,
      Provider<StatsInfoSource> statsInfoSourceProvider,
      Provider<FullscreenChromeListener> chromeListenerProvider,
      Provider<LayoutCoordinator> layoutCoordinatorProvider,
      Provider<ObservableValue<Boolean>> visibilityProvider,
      Provider<ActionListener> actionListenerProvider,
      Provider<ChatSettings> chatSettingsProvider,
      Provider<ChromeLayoutHelper> chromeLayoutHelperProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<io.reactivex.Observable<MotionEvent>> touchEventsProvider,
      Provider<ScreenLifecycleListener> screenLifecycleListenerProvider,
      Provider<ReporterRegistry> reporterRegistryProvider,
      Provider<ProductFeatureAvailability> featureAvailabilityProvider,
      Provider<AccessibilityHelper> accessibilityHelperProvider,
      Provider<BroadcastMetadataSource> metadataSourceProvider,
      Provider<HydraChatController> hydraChatControllerProvider,
      Provider<LexConfig> lexConfigProvider,
      Provider<TheatreModeController> theatreModeControllerProvider,
      Provider<Activity> activityProvider,
      Provider<BroadcastSummary> broadcastSummaryProvider,
      Provider<ConstraintLayout> layoutProvider,
      Provider<PsTextView> textViewProvider,
      Provider<ChatComposerBinder> chatComposerTwoProvider,
      Provider<ChatMessageDelegate> chatMessageDelegateProvider
   ) {
      // Each parameter goes to the field of the same name, one to one.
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
    * Static and provider-free: it takes already resolved values and forwards them unchanged. The
    * only rule is that the argument order must match BroadcastChatController's constructor.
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
      // Builds a new controller on every call. With 53 positional arguments, some of them sharing
      // a type such as the two ChatComposerBinder values, only the order ties each value to its
      // role.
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
    * Java evaluates the 53 provider calls left to right, so contextProvider is resolved first and
    * chatMessageDelegateProvider last. Any provider with side effects runs in that order.
    */
   @Override
   public BroadcastChatController get() {
      // If any provider throws, the remaining ones are not called and no controller is built.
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
