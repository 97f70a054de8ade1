/*
 * Builds a LiveEventScoreViewHost from five dependencies: view lifecycle, score presenter, choice
 * presenter, header features and score repository. get resolves one value per provider and
 * forwards them to create, which hands them to the constructor in the same order.
 */
package com.twitter.aeromod.liveevent.landing.scores;

import unnamed.LiveEventScoreRepository;
import unnamed.LiveEventScorePresenter;
import dagger.internal.Factory;
import unnamed.ChoicePresenter;
import unnamed.LiveEventScoreViewHost;
import unnamed.HeaderFeatures;
import unnamed.ViewLifecycle;
import javax.inject.Provider;

public final class LiveEventScoreViewHost_Factory implements Factory<LiveEventScoreViewHost> {
  private Provider<ViewLifecycle> viewLifecycleProvider;

  private Provider<LiveEventScorePresenter> presenterProvider;

  private Provider<ChoicePresenter> choicePresenterProvider;

  private Provider<HeaderFeatures> headerFeaturesProvider;

  private Provider<LiveEventScoreRepository> scoreRepositoryProvider;

  public static LiveEventScoreViewHost create(ViewLifecycle viewLifecycle,
      LiveEventScorePresenter presenter, ChoicePresenter choicePresenter,
      HeaderFeatures headerFeatures, LiveEventScoreRepository scoreRepository) {
    return new LiveEventScoreViewHost(viewLifecycle, presenter, choicePresenter, headerFeatures,
        scoreRepository);
  }

  @Override
  public LiveEventScoreViewHost get() {
    // Each call reads all five providers again, so every get builds a new host, and the order here
    // must match create's parameters.
    return create(
        viewLifecycleProvider.get(), presenterProvider.get(),
        choicePresenterProvider.get(), headerFeaturesProvider.get(), scoreRepositoryProvider.get());
  }
}
