/*
 * Provider for Moderator: get() draws five dependencies from its Provider4 fields, in parameter
 * order, and create hands them to BroadcastProviderFactories.createModerator, then null-checks the
 * result. The participant manager is consulted only for its room id at that moment, so the id is
 * fixed at each get() call.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import unnamed.BroadcastUserCache;
import unnamed.ChatRoomProvider;
import unnamed.EligibilityDetector;
import unnamed.KeyValueStore4;
import unnamed.Moderator;
import unnamed.ParticipantManager;
import javax.inject.Provider;
import unnamed.Provider4;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideModeratorFactory implements Provider<Moderator> {
  private Provider4<ChatRoomProvider> chatRoomProviderProvider;

  private Provider4<EligibilityDetector> eligibilityDetectorProvider;

  /**
   * Only its current room id is used, read once per get().
   */
  private Provider4<ParticipantManager> participantManagerProvider;

  private Provider4<KeyValueStore4> messageCacheProvider;

  private Provider4<BroadcastUserCache> userCacheProvider;

  public static Moderator create(ChatRoomProvider chatRoomProvider,
      EligibilityDetector eligibilityDetector, ParticipantManager participantManager,
      KeyValueStore4 messageCache, BroadcastUserCache userCache) {
    // A null Moderator throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createModerator(chatRoomProvider, eligibilityDetector, participantManager, messageCache, userCache));
  }

  @Override
  public Moderator get() {
    return create(chatRoomProviderProvider.get(), eligibilityDetectorProvider.get(), participantManagerProvider.get(), messageCacheProvider.get(), userCacheProvider.get());
  }
}
