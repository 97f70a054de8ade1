/*
 * Returns a new CarouselTweetStore on each get through create, which calls the no-argument
 * constructor.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import unnamed.CarouselTweetStore;
import unnamed.InstanceFactory;

/**
 * A {@link InstanceFactory} for {@link CarouselTweetStore}.
 */
public final class CarouselTweetStore_Factory implements InstanceFactory<CarouselTweetStore> {

  @Override
  public CarouselTweetStore get() {
    return create();
  }

  public static CarouselTweetStore create() {
    return new CarouselTweetStore();
  }
}
