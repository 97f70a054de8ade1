/*
 * Supplies a new LiveEventHeroFeatures on each get through create, which calls the no-argument
 * constructor; the header view host takes this type.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import unnamed.InstanceFactory;
import unnamed.LiveEventHeroFeatures;

/**
 * A {@link InstanceFactory}
 * for {@link LiveEventHeroFeatures}.
 *
 */
public final class LiveEventHeroFeatures_Factory implements InstanceFactory<LiveEventHeroFeatures> {

  @Override
  public LiveEventHeroFeatures get() {
    return create();
  }

  public static LiveEventHeroFeatures create() {
    return new LiveEventHeroFeatures();
  }
}
