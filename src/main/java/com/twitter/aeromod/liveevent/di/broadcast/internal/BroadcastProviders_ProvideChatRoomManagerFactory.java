/*
 * Provider for the PeriscopeChatController: get() reads a Context, a Moderator and a
 * ChatRoomProvider from its fields and passes them to the static create. That method builds the
 * controller through BroadcastProviderFactories.createChatRoomManager.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import android.content.Context;

import unnamed.ChatRoomProvider;
import unnamed.PeriscopeChatController;
import unnamed.Moderator;
import javax.inject.Provider;
import unnamed.Provider4;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideChatRoomManagerFactory implements Provider<PeriscopeChatController> {
  private Provider4<Context> contextProvider;

  private Provider4<Moderator> moderatorProvider;

  private Provider4<ChatRoomProvider> chatRoomProviderProvider;

  public static PeriscopeChatController create(Context context, Moderator moderator,
      ChatRoomProvider chatRoomProvider) {
    // A null from the builder throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createChatRoomManager(context, moderator, chatRoomProvider));
  }

  @Override
  public PeriscopeChatController get() {
    return create(contextProvider.get(), moderatorProvider.get(), chatRoomProviderProvider.get());
  }
}
