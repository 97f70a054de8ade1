/*
 * Provider for the message cache, typed as KeyValueStore4; get() and create() both return the
 * null-checked result of createMessageCache, a new OneShotStringSet per call.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import unnamed.KeyValueStore4;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideMessageCacheFactory implements Provider<KeyValueStore4> {
  public static KeyValueStore4 create() {
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createMessageCache());
  }

  @Override
  public KeyValueStore4 get() {
    return create();
  }
}
