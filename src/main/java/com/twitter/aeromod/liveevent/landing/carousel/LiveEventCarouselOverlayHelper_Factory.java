/*
 * Builds an ItemRowPresenter from a CarouselItemDispatcher and Android Resources. get() resolves
 * both providers and create() passes them to the constructor in that order, giving a new presenter
 * on every call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import android.content.res.Resources;

import unnamed.CarouselItemDispatcher;
import unnamed.ItemRowPresenter;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventCarouselOverlayHelper_Factory implements Provider3<ItemRowPresenter> {
  private Provider<CarouselItemDispatcher> lifecycle;

  private Provider<Resources> resources;

  @Override
  public ItemRowPresenter get() {
    return create(lifecycle.get(), resources.get());
  }

  public static ItemRowPresenter create(CarouselItemDispatcher lifecycle, Resources resources) {
    return new ItemRowPresenter(lifecycle, resources);
  }
}
