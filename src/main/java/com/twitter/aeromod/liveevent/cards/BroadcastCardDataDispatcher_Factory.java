/*
 * Dagger factory with no dependencies; get() and create both yield a new
 * BroadcastCardDataDispatcher on each call.
 */
package com.twitter.aeromod.liveevent.cards;

import unnamed.BroadcastCardDataDispatcher;
import dagger.internal.Factory;

public final class BroadcastCardDataDispatcher_Factory implements Factory<BroadcastCardDataDispatcher> {
  @Override
  public BroadcastCardDataDispatcher get() {
    return BroadcastCardDataDispatcher_Factory.create();
  }

  public static BroadcastCardDataDispatcher create() {
    return new BroadcastCardDataDispatcher();
  }
}
