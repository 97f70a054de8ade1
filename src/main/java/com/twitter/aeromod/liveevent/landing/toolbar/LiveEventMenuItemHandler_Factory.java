/*
 * Builds FriendshipMenuController instances from ten providers. Each provider is read once per
 * get() call, and the values are forwarded by position to the controller's constructor through
 * newInstance.
 */
package com.twitter.aeromod.liveevent.landing.toolbar;

import android.content.res.Resources;

import com.twitter.aeromod.liveevent.LiveEventShareController;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.CarouselItemDispatcher;
import unnamed.CompletableAction;
import unnamed.FriendshipMenuController;
import unnamed.FriendshipRepository;
import unnamed.HeaderFeatures;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.Scheduler;
import unnamed.UserActionDelegate;

public final class LiveEventMenuItemHandler_Factory implements Provider3<FriendshipMenuController> {
  private Provider<Resources> resourcesProvider;

  private Provider<HeaderFeatures> viewProvider;

  private Provider<LiveEventShareController> sessionProvider;

  private Provider<CarouselItemDispatcher> clientProvider;

  private Provider<LiveEventScribeLogger> scribeProvider;

  private Provider<UserActionDelegate> reporterProvider;

  private Provider<FriendshipRepository> featuresProvider;

  /**
   * shareProvider and muteProvider both supply a Scheduler. Because their types match, swapping
   * them in newInstance or get() would still compile, so their eighth and ninth positions must
   * stay in step with the constructor.
   */
  private Provider<Scheduler> shareProvider;

  private Provider<Scheduler> muteProvider;

  private Provider<CompletableAction> stateProvider;

  /**
   * Can be called directly when all ten dependencies are already resolved, and it adds no checks
   * of its own.
   */
  public static FriendshipMenuController newInstance(Resources resources, HeaderFeatures view,
      LiveEventShareController session, CarouselItemDispatcher client, LiveEventScribeLogger scribe,
      UserActionDelegate reporter, FriendshipRepository features, Scheduler share,
      Scheduler mute, CompletableAction state) {
    return new FriendshipMenuController(resources, view, session, client, scribe, reporter, features, share, mute, state);
  }

  @Override
  public FriendshipMenuController get() {
    return newInstance(resourcesProvider.get(), viewProvider.get(), sessionProvider.get(), clientProvider.get(), scribeProvider.get(), reporterProvider.get(), featuresProvider.get(), shareProvider.get(), muteProvider.get(), stateProvider.get());
  }
}
