/*
 * Injection provider for ChatMessageAdapterFactory; it takes no dependencies and returns a new
 * instance from every get() or newInstance call.
 */
package com.twitter.media.av.broadcast.chatroom;

import com.twitter.media.av.broadcast.chatroom.ChatMessageAdapterFactory;
import unnamed.Provider3;

public final class ChatMessageAdapterFactory_Factory implements Provider3<ChatMessageAdapterFactory> {
    @Override
    public ChatMessageAdapterFactory get() {
        return newInstance();
    }

  public static ChatMessageAdapterFactory newInstance() {
    return new ChatMessageAdapterFactory();
  }
}
