/*
 * Dagger factory returning a new BroadcastStartTimeFormatter per get(), constructed from the
 * Context read from contextProvider at that moment; create builds one from a caller-supplied
 * Context.
 */
package com.twitter.aeromod.liveevent.cards.broadcast;

import android.content.Context;

import unnamed.BroadcastStartTimeFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcastDateFormatter_Factory implements Factory<BroadcastStartTimeFormatter> {
  private Provider<Context> contextProvider;

  public static BroadcastStartTimeFormatter create(Context context) {
    return new BroadcastStartTimeFormatter(context);
  }

  @Override
  public BroadcastStartTimeFormatter get() {
    return BroadcastDateFormatter_Factory.create(contextProvider.get());
  }
}
