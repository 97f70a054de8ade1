/*
 * Builds LexHydraViewerCoordinatorDelegateImpl from nine providers, one of which supplies the
 * FullscreenChromeDelegate. The coordinator is therefore handed the same delegate type that
 * manages the chat tray and playback sync. Each get yields a new coordinator; whether it shares
 * its chrome delegate, layout or other values with other objects depends on the supplied
 * providers.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import android.content.Context;
import android.content.res.Configuration;

import tv.periscope.android.view.RootDragLayout;

import unnamed.EventSource;
import unnamed.LayoutCoordinator;
import unnamed.LazyProviders;
import unnamed.LexHydraViewerCoordinatorDelegateImpl;
import unnamed.LexVideoInfoBadgeDelegate;
import unnamed.PlaybackStateProvider;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScrubberHost;
import unnamed.ViewerOverlayController;

/**
 * Mixes eager and deferred dependencies. The first six are resolved inside get(). Playback state,
 * layout coordinator and overlay controller are wrapped with LazyProviders.lazy and passed on as
 * Provider.
 */
public final class LexHydraViewerCoordinatorDelegateImpl_Factory implements Provider3<LexHydraViewerCoordinatorDelegateImpl> {
   private Provider<Context> contextProvider;
   private Provider<EventSource<Configuration>> configurationProvider;
   private Provider<ScrubberHost> scrubberProvider;
   /**
    * Resolved eagerly in get, so the FullscreenChromeDelegate exists before the coordinator is
    * built.
    */
   private Provider<FullscreenChromeDelegate> chromeDelegateProvider;
   private Provider<RootDragLayout> rootLayoutProvider;
   /**
    * LexVideoInfoBadgeDelegate has its own factory in this package, which builds it from a
    * RootDragLayout provider.
    */
   private Provider<LexVideoInfoBadgeDelegate> badgeProvider;
   /**
    * Stored as an ordinary provider; only get chooses to wrap it rather than call it.
    */
   private Provider<PlaybackStateProvider> playbackStateProvider;
   private Provider<LayoutCoordinator> layoutCoordinatorProvider;
   private Provider<ViewerOverlayController> overlayControllerProvider;

   /**
    * Nothing is resolved or wrapped during construction; the wrapping happens again on each get
    * call.
    */
   public LexHydraViewerCoordinatorDelegateImpl_Factory(
      Provider<Context> contextProvider,
      Provider<EventSource<Configuration>> configurationProvider,
      Provider<ScrubberHost> scrubberProvider,
      Provider<FullscreenChromeDelegate> chromeDelegateProvider,
      Provider<RootDragLayout> rootLayoutProvider,
      Provider<LexVideoInfoBadgeDelegate> badgeProvider,
      Provider<PlaybackStateProvider> playbackStateProvider,
      Provider<LayoutCoordinator> layoutCoordinatorProvider,
      Provider<ViewerOverlayController> overlayControllerProvider
   ) {
      this.contextProvider = contextProvider;
      this.configurationProvider = configurationProvider;
      this.scrubberProvider = scrubberProvider;
      this.chromeDelegateProvider = chromeDelegateProvider;
      this.rootLayoutProvider = rootLayoutProvider;
      this.badgeProvider = badgeProvider;
      this.playbackStateProvider = playbackStateProvider;
      this.layoutCoordinatorProvider = layoutCoordinatorProvider;
      this.overlayControllerProvider = overlayControllerProvider;
   }

   /**
    * The last three parameters are Provider wrappers, not instances. The delegate decides when,
    * or whether, to resolve them.
    */
   public static LexHydraViewerCoordinatorDelegateImpl newInstance(
      Context context,
      EventSource<Configuration> configuration,
      ScrubberHost scrubber,
      FullscreenChromeDelegate chromeDelegate,
      RootDragLayout rootLayout,
      LexVideoInfoBadgeDelegate badge,
      Provider<PlaybackStateProvider> playbackState,
      Provider<LayoutCoordinator> layoutCoordinator,
      Provider<ViewerOverlayController> overlayController
   ) {
      return new LexHydraViewerCoordinatorDelegateImpl(context, configuration, scrubber, chromeDelegate, rootLayout, badge, playbackState, layoutCoordinator, overlayController);
   }

   @Override
   public LexHydraViewerCoordinatorDelegateImpl get() {
      // Java evaluates arguments left to right, so the six get calls finish before any of the
      // three wrappers is created. If one of those calls throws, no wrapper is made and no
      // coordinator is built.
      return newInstance(
         this.contextProvider.get(),
         this.configurationProvider.get(),
         this.scrubberProvider.get(),
         this.chromeDelegateProvider.get(),
         this.rootLayoutProvider.get(),
         this.badgeProvider.get(),
         LazyProviders.lazy(this.playbackStateProvider),
         LazyProviders.lazy(this.layoutCoordinatorProvider),
         LazyProviders.lazy(this.overlayControllerProvider)
      );
   }
}
