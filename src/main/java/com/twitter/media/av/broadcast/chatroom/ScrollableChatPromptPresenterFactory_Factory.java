/*
 * Injection provider for ScrollableChatPromptPresenterFactory, built from an Android Handler, a
 * ProgressListener and a ChatView2. get() resolves the three providers in that order on every call
 * and passes them to newInstance, which builds a new presenter factory each time.
 */
package com.twitter.media.av.broadcast.chatroom;

import android.os.Handler;

import unnamed.ChatView2;
import unnamed.ProgressListener;
import unnamed.Provider3;
import javax.inject.Provider;
import com.twitter.media.av.broadcast.chatroom.ScrollableChatPromptPresenterFactory;

public final class ScrollableChatPromptPresenterFactory_Factory implements Provider3<ScrollableChatPromptPresenterFactory> {
    /**
     * Supplies the Android Handler given to the presenter factory; the thread it posts to is
     * decided by whatever binds this provider.
     */
    private Provider<Handler> handlerProvider;

    private Provider<ProgressListener> progressListenerProvider;

    private Provider<ChatView2> chatViewProvider;

    @Override
    public ScrollableChatPromptPresenterFactory get() {
        return newInstance(handlerProvider.get(), progressListenerProvider.get(), chatViewProvider.get());
    }

  public static ScrollableChatPromptPresenterFactory newInstance(Handler handler,
      ProgressListener progressListener, ChatView2 chatView) {
    return new ScrollableChatPromptPresenterFactory(handler, progressListener, chatView);
  }
}
