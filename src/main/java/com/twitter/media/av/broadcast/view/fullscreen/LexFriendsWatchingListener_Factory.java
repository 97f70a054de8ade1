/*
 * Builds a LexFriendsWatchingListener from Android Resources, a ViewController, a ChatRoomView and
 * two ValueStream inputs, one of TextPair values and one of Boolean values. The constructor stores
 * the five providers, and each get() resolves them in order and passes them to the static create
 * method for a new listener.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import android.content.res.Resources;

import tv.periscope.android.ui.broadcast.ChatRoomView;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LexFriendsWatchingListener;
import unnamed.TextPair;
import unnamed.ValueStream;
import unnamed.ViewController;

public final class LexFriendsWatchingListener_Factory implements
    InstanceFactory<LexFriendsWatchingListener> {
  private InstanceProvider<Resources> resourcesProvider;

  private InstanceProvider<ViewController> viewControllerProvider;

  private InstanceProvider<ChatRoomView> chatRoomProvider;

  /**
   * Supplies the ValueStream<TextPair> passed fourth.
   */
  private InstanceProvider<ValueStream<TextPair>> friendsProvider;

  /**
   * Supplies the ValueStream<Boolean> passed fifth; its type argument differs from the fourth's,
   * so the compiler rejects swapping the two streams.
   */
  private InstanceProvider<ValueStream<Boolean>> watchingProvider;

  public LexFriendsWatchingListener_Factory(InstanceProvider<Resources> resourcesProvider,
      InstanceProvider<ViewController> viewControllerProvider,
      InstanceProvider<ChatRoomView> chatRoomProvider,
      InstanceProvider<ValueStream<TextPair>> friendsProvider,
      InstanceProvider<ValueStream<Boolean>> watchingProvider) {
    this.resourcesProvider = resourcesProvider;
    this.viewControllerProvider = viewControllerProvider;
    this.chatRoomProvider = chatRoomProvider;
    this.friendsProvider = friendsProvider;
    this.watchingProvider = watchingProvider;
  }

  public static LexFriendsWatchingListener createFriendsWatchingListener(Resources resources,
      ViewController viewController, ChatRoomView chatRoom, ValueStream<TextPair> friends,
      ValueStream<Boolean> watching) {
    return new LexFriendsWatchingListener(resources, viewController, chatRoom, friends, watching);
  }

  @Override
  public LexFriendsWatchingListener get() {
    // Providers are resolved Resources first, then ViewController, ChatRoomView and the two
    // streams.
    return createFriendsWatchingListener(resourcesProvider.get(), viewControllerProvider.get(), chatRoomProvider.get(), friendsProvider.get(), watchingProvider.get());
  }
}
