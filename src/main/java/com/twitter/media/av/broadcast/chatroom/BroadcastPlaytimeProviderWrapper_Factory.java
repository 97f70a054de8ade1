/*
 * Injection provider with no dependencies: get() and newInstance both return a newly constructed
 * BroadcastPlaytimeProviderWrapper on every call, and nothing is cached.
 */
package com.twitter.media.av.broadcast.chatroom;

import com.twitter.media.av.broadcast.chatroom.BroadcastPlaytimeProviderWrapper;
import unnamed.Provider3;

public final class BroadcastPlaytimeProviderWrapper_Factory implements Provider3<BroadcastPlaytimeProviderWrapper> {
    @Override
    public BroadcastPlaytimeProviderWrapper get() {
        return newInstance();
    }

  public static BroadcastPlaytimeProviderWrapper newInstance() {
    return new BroadcastPlaytimeProviderWrapper();
  }
}
