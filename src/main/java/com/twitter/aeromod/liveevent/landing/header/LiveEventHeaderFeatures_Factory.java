/*
 * Builds HeaderFeatures from a FeatureSource: get pulls the source from its provider on each call
 * and hands it to create, which constructs a new instance, so every call yields a separate object.
 */
package com.twitter.aeromod.liveevent.landing.header;

import unnamed.FeatureSource;
import unnamed.HeaderFeatures;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * A {@link InstanceFactory}
 * for {@link HeaderFeatures}.
 *
 */
public final class LiveEventHeaderFeatures_Factory implements InstanceFactory<HeaderFeatures> {

  private InstanceProvider<FeatureSource> featureSourceProvider;

  public static HeaderFeatures create(FeatureSource featureSource) {
    return new HeaderFeatures(featureSource);
  }

  @Override
  public HeaderFeatures get() {
    return create(featureSourceProvider.get());
  }
}
