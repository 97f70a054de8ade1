/*
 * Injection provider that builds a LexModeratorSelectionEventHandler from a
 * PeriscopeChatController. get() resolves the chat controller provider on each call and passes the
 * result to newInstance, which constructs a new handler.
 */
package com.twitter.media.av.broadcast.chatroom;

import com.twitter.media.av.broadcast.chatroom.LexModeratorSelectionEventHandler;
import unnamed.PeriscopeChatController;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LexModeratorSelectionEventHandler_Factory implements Provider3<LexModeratorSelectionEventHandler> {
    private Provider<PeriscopeChatController> chatControllerProvider;

    @Override
    public LexModeratorSelectionEventHandler get() {
        return newInstance(chatControllerProvider.get());
    }

  public static LexModeratorSelectionEventHandler newInstance(
      PeriscopeChatController broadcastChatController) {
    return new LexModeratorSelectionEventHandler(broadcastChatController);
  }
}
