/*
 * Builds HeroContainerPresenter from seven providers. get fetches the carousel item dispatcher,
 * hero state machine, overlay manager, video docking controller, scribe logger, state notifier and
 * action prompt view model, and create passes them to the constructor in that order.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import com.twitter.aeromod.liveevent.dock.LiveEventVideoDockingController;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.ActionPromptViewModel;
import unnamed.CarouselItemDispatcher;
import unnamed.HeroOverlayManager;
import unnamed.HeroStateMachine;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.StateNotifier;

/** A {@link InstanceFactory} for {@link HeroContainerPresenter}. */
public final class HeroContainerPresenter_Factory implements InstanceFactory<HeroContainerPresenter> {

  private InstanceProvider<CarouselItemDispatcher> carouselItemDispatcherProvider;

  private InstanceProvider<HeroStateMachine> heroStateMachineProvider;

  private InstanceProvider<HeroOverlayManager> heroOverlayManagerProvider;

  private InstanceProvider<LiveEventVideoDockingController> dockingControllerProvider;

  private InstanceProvider<LiveEventScribeLogger> scribeLoggerProvider;

  /**
   * The hero controller factory also takes a StateNotifier, so whether presenter and controller
   * share one notifier depends on how this provider is scoped.
   */
  private InstanceProvider<StateNotifier> stateNotifierProvider;

  private InstanceProvider<ActionPromptViewModel> actionPromptProvider;

  public static HeroContainerPresenter create(
      CarouselItemDispatcher carouselItemDispatcher,
      HeroStateMachine heroStateMachine,
      HeroOverlayManager heroOverlayManager,
      LiveEventVideoDockingController dockingController,
      LiveEventScribeLogger scribeLogger,
      StateNotifier stateNotifier,
      ActionPromptViewModel actionPrompt) {
    // Each parameter has a distinct type, so misordering these arguments fails to compile rather
    // than wiring one dependency into another's slot.
    return new HeroContainerPresenter(
        carouselItemDispatcher,
        heroStateMachine,
        heroOverlayManager,
        dockingController,
        scribeLogger,
        stateNotifier,
        actionPrompt);
  }

  @Override
  public HeroContainerPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order,
    // once each per call.
    return create(
        carouselItemDispatcherProvider.get(),
        heroStateMachineProvider.get(),
        heroOverlayManagerProvider.get(),
        dockingControllerProvider.get(),
        scribeLoggerProvider.get(),
        stateNotifierProvider.get(),
        actionPromptProvider.get());
  }
}
