/*
 * Wraps the current AutoPlayMediaItem in a new LexBroadcastSaveDelegate: the constructor stores
 * the item's provider, and get() resolves it on each call and passes it through the static create
 * method, which callers can also use with an item they already have.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.AutoPlayMediaItem;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LexBroadcastSaveDelegate;

public final class LexBroadcastSaveDelegate_Factory implements InstanceFactory<LexBroadcastSaveDelegate> {
  private InstanceProvider<AutoPlayMediaItem> broadcastProvider;

  public LexBroadcastSaveDelegate_Factory(InstanceProvider<AutoPlayMediaItem> broadcastProvider) {
    this.broadcastProvider = broadcastProvider;
  }

  public static LexBroadcastSaveDelegate createSaveDelegate(AutoPlayMediaItem broadcast) {
    return new LexBroadcastSaveDelegate(broadcast);
  }

  @Override
  public LexBroadcastSaveDelegate get() {
    return createSaveDelegate(broadcastProvider.get());
  }
}
