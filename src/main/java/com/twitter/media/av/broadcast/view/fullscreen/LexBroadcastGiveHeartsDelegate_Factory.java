/*
 * Builds a LexBroadcastGiveHeartsDelegate from a ChatRoomView and a ChatMessageView: the
 * constructor stores their providers, and each get() resolves both, chat room first, and passes
 * them to the static create method for a new delegate.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import tv.periscope.android.ui.broadcast.ChatRoomView;

import unnamed.ChatMessageView;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LexBroadcastGiveHeartsDelegate;

public final class LexBroadcastGiveHeartsDelegate_Factory implements
    InstanceFactory<LexBroadcastGiveHeartsDelegate> {
  private InstanceProvider<ChatRoomView> chatRoomProvider;

  /**
   * Supplies the ChatMessageView given as the second constructor argument.
   */
  private InstanceProvider<ChatMessageView> heartsProvider;

  public LexBroadcastGiveHeartsDelegate_Factory(InstanceProvider<ChatRoomView> chatRoomProvider,
      InstanceProvider<ChatMessageView> heartsProvider) {
    this.chatRoomProvider = chatRoomProvider;
    this.heartsProvider = heartsProvider;
  }

  public static LexBroadcastGiveHeartsDelegate createGiveHeartsDelegate(ChatRoomView chatRoom,
      ChatMessageView hearts) {
    return new LexBroadcastGiveHeartsDelegate(chatRoom, hearts);
  }

  @Override
  public LexBroadcastGiveHeartsDelegate get() {
    return createGiveHeartsDelegate(chatRoomProvider.get(), heartsProvider.get());
  }
}
