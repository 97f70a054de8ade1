/*
 * Supplies the carousel's ItemListAdapter5: get() delegates to the static create(), which builds a
 * new adapter on every call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.ItemListAdapter5;
import unnamed.Provider3;

public final class CarouselItemCollectionProvider_Factory implements Provider3<ItemListAdapter5> {
  @Override
  public ItemListAdapter5 get() {
    return create();
  }

  public static ItemListAdapter5 create() {
    return new ItemListAdapter5();
  }
}
