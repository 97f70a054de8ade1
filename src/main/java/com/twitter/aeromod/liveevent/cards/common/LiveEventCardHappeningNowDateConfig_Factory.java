/*
 * Dagger factory that makes a new ResourceDateFormats on each get() from the Resources in
 * resourcesProvider; the static create does the same for Resources the caller already has.
 */
package com.twitter.aeromod.liveevent.cards.common;

import android.content.res.Resources;

import unnamed.ResourceDateFormats;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveEventCardHappeningNowDateConfig_Factory implements Factory<ResourceDateFormats> {
  private Provider<Resources> resourcesProvider;

  public static ResourceDateFormats create(Resources resources) {
    return new ResourceDateFormats(resources);
  }

  @Override
  public ResourceDateFormats get() {
    return LiveEventCardHappeningNowDateConfig_Factory.create(resourcesProvider.get());
  }
}
