/*
 * Builds the HeroController from thirteen providers held in fields that the constructor sets. get
 * queries each provider once, in the constructor's parameter order, and create passes the results
 * straight to the HeroController constructor, so every call yields a new controller. Sibling
 * factories in this package build the types of several inputs: the views holder, the presenter,
 * the scroll-away controller, the undock and dock-carousel listeners, the hero graph manager and
 * the tweet store.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import android.view.LayoutInflater;

import unnamed.CarouselTweetStore;
import unnamed.EventDispatcher;
import unnamed.HeroGraphManager;
import unnamed.HeroSize;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LiveEventHeroUndockEventListener;
import unnamed.LiveEventScrollAwayController;
import unnamed.StateNotifier;
import unnamed.ViewLifecycle;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

/** A {@link InstanceFactory} for {@link HeroController}. */
public final class HeroContainerViewHost_Factory implements InstanceFactory<HeroController> {

  private InstanceProvider<ViewLifecycle> viewLifecycleProvider;

  private InstanceProvider<StateNotifier> stateNotifierProvider;

  /**
   * Views holder of the type that HeroContainerViewHost_ViewHolder_Factory builds from a root
   * View.
   */
  private InstanceProvider<HeroController.HeroViews> heroViewsProvider;

  /**
   * HeroContainerPresenter_Factory builds this presenter type from seven further providers.
   */
  private InstanceProvider<HeroContainerPresenter> heroContainerPresenterProvider;

  private InstanceProvider<LiveEventScribeLogger> scribeLoggerProvider;

  private InstanceProvider<LiveEventScrollAwayController> scrollAwayControllerProvider;

  private InstanceProvider<LiveEventHeroUndockEventListener> undockListenerProvider;

  private InstanceProvider<LiveEventDockCarouselTransitionEventListener> dockCarouselListenerProvider;

  private InstanceProvider<EventDispatcher> eventDispatcherProvider;

  /**
   * LiveEventHeroFactory_Factory builds this type from the slate, video and audio-space graph
   * builders.
   */
  private InstanceProvider<HeroGraphManager> heroGraphManagerProvider;

  private InstanceProvider<LayoutInflater> layoutInflaterProvider;

  private InstanceProvider<CarouselTweetStore> carouselTweetStoreProvider;

  /**
   * HeroSize passes through unchanged as the last constructor argument.
   */
  private InstanceProvider<HeroSize> sizeProvider;

  /**
   * Only stores each provider and calls none of them, so nothing is fetched until get runs; a
   * provider may therefore exist before its value can be produced.
   */
  public HeroContainerViewHost_Factory(InstanceProvider<ViewLifecycle> viewLifecycleProvider,
      InstanceProvider<StateNotifier> stateNotifierProvider,
      InstanceProvider<HeroController.HeroViews> heroViewsProvider,
      InstanceProvider<HeroContainerPresenter> heroContainerPresenterProvider,
      InstanceProvider<LiveEventScribeLogger> scribeLoggerProvider,
      InstanceProvider<LiveEventScrollAwayController> scrollAwayControllerProvider,
      InstanceProvider<LiveEventHeroUndockEventListener> undockListenerProvider,
      InstanceProvider<LiveEventDockCarouselTransitionEventListener> dockCarouselListenerProvider,
      InstanceProvider<EventDispatcher> eventDispatcherProvider,
      InstanceProvider<HeroGraphManager> heroGraphManagerProvider,
      InstanceProvider<LayoutInflater> layoutInflaterProvider,
      InstanceProvider<CarouselTweetStore> carouselTweetStoreProvider,
      InstanceProvider<HeroSize> sizeProvider) {
    this.viewLifecycleProvider = viewLifecycleProvider;
    this.stateNotifierProvider = stateNotifierProvider;
    this.heroViewsProvider = heroViewsProvider;
    this.heroContainerPresenterProvider = heroContainerPresenterProvider;
    this.scribeLoggerProvider = scribeLoggerProvider;
    this.scrollAwayControllerProvider = scrollAwayControllerProvider;
    this.undockListenerProvider = undockListenerProvider;
    this.dockCarouselListenerProvider = dockCarouselListenerProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.heroGraphManagerProvider = heroGraphManagerProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.carouselTweetStoreProvider = carouselTweetStoreProvider;
    this.sizeProvider = sizeProvider;
  }

  /**
   * Static, so a caller holding ready instances can build a controller without any providers. Each
   * parameter has a distinct type, so a misordered call fails to compile instead of miswiring.
   */
  public static HeroController create(
      ViewLifecycle viewLifecycle,
      StateNotifier stateNotifier,
      HeroController.HeroViews heroViews,
      HeroContainerPresenter heroContainerPresenter,
      LiveEventScribeLogger scribeLogger,
      LiveEventScrollAwayController scrollAwayController,
      LiveEventHeroUndockEventListener undockListener,
      LiveEventDockCarouselTransitionEventListener dockCarouselListener,
      EventDispatcher eventDispatcher,
      HeroGraphManager heroGraphManager,
      LayoutInflater layoutInflater,
      CarouselTweetStore carouselTweetStore,
      HeroSize size) {
    return new HeroController(
        viewLifecycle,
        stateNotifier,
        heroViews,
        heroContainerPresenter,
        scribeLogger,
        scrollAwayController,
        undockListener,
        dockCarouselListener,
        eventDispatcher,
        heroGraphManager,
        layoutInflater,
        carouselTweetStore,
        size);
  }

  @Override
  public HeroController get() {
    // Providers are queried left to right in parameter order, one get each per call, so a provider
    // that creates objects gives each new controller its own instance.
    return create(
        viewLifecycleProvider.get(),
        stateNotifierProvider.get(),
        heroViewsProvider.get(),
        heroContainerPresenterProvider.get(),
        scribeLoggerProvider.get(),
        scrollAwayControllerProvider.get(),
        undockListenerProvider.get(),
        dockCarouselListenerProvider.get(),
        eventDispatcherProvider.get(),
        heroGraphManagerProvider.get(),
        layoutInflaterProvider.get(),
        carouselTweetStoreProvider.get(),
        sizeProvider.get());
  }
}
