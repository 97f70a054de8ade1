/*
 * Dagger factory that wraps the ChatRoomFactory from factoryProvider in a new
 * BluebirdBroadcastChatClientFactory on each get(). The nested BroadcastChatClient.ChatRoomFactory
 * type is what gets injected, not a BroadcastChatClient itself.
 */
package com.twitter.aeromod.liveevent.broadcast.chatroom;

import unnamed.BluebirdBroadcastChatClientFactory;
import unnamed.BroadcastChatClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BluebirdBroadcastChatClientFactory_Factory implements Factory<BluebirdBroadcastChatClientFactory> {
  private Provider<BroadcastChatClient.ChatRoomFactory> factoryProvider;

  @Override
  public BluebirdBroadcastChatClientFactory get() {
    return BluebirdBroadcastChatClientFactory_Factory.create(factoryProvider.get());
  }

  public static BluebirdBroadcastChatClientFactory create(BroadcastChatClient.ChatRoomFactory factory) {
    return new BluebirdBroadcastChatClientFactory(factory);
  }
}
