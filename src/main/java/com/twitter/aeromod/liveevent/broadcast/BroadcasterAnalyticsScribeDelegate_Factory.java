/*
 * Dagger factory producing a new LiveBroadcastScribeLogger per get(), built from the
 * UserIdentifier and ScribeAssociation read from its two providers.
 */
package com.twitter.aeromod.liveevent.broadcast;

import com.twitter.util.user.UserIdentifier;

import unnamed.LiveBroadcastScribeLogger;
import unnamed.ScribeAssociation;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcasterAnalyticsScribeDelegate_Factory implements Factory<LiveBroadcastScribeLogger> {
  private Provider<UserIdentifier> userIdentifierProvider;
  private Provider<ScribeAssociation> scribeClientProvider;

  public static LiveBroadcastScribeLogger create(UserIdentifier userIdentifier, ScribeAssociation scribeAssociation) {
    return new LiveBroadcastScribeLogger(userIdentifier, scribeAssociation);
  }

  @Override
  public LiveBroadcastScribeLogger get() {
    // Both providers are read again on every call, so each logger gets whatever values they return
    // at that moment.
    return BroadcasterAnalyticsScribeDelegate_Factory.create(
      userIdentifierProvider.get(),
      scribeClientProvider.get());
  }
}
