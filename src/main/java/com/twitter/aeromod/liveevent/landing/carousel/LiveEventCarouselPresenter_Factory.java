/*
 * Builds LiveEventCarouselPresenter from a feature switch and a BitrateFilter. get() resolves both
 * providers and create() calls the constructor, producing a new presenter on every call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.BitrateFilter;
import unnamed.CarouselFeatureSwitch;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventCarouselPresenter_Factory implements Provider3<LiveEventCarouselPresenter> {
  private Provider<CarouselFeatureSwitch> features;

  private Provider<BitrateFilter> visibility;

  @Override
  public LiveEventCarouselPresenter get() {
    return create(features.get(), visibility.get());
  }

  public static LiveEventCarouselPresenter create(CarouselFeatureSwitch features, BitrateFilter visibility) {
    return new LiveEventCarouselPresenter(features, visibility);
  }
}
