/*
 * Injection provider that builds a BroadcastPlaytimeProvider around a SurfaceController. get()
 * resolves the held provider on every call, and newInstance creates a new instance each time.
 */
package com.twitter.media.av.broadcast.chatroom;

import com.twitter.media.av.broadcast.chatroom.BroadcastPlaytimeProvider;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SurfaceController;

public final class BroadcastPlaytimeProvider_Factory implements Provider3<BroadcastPlaytimeProvider> {
    private Provider<SurfaceController> dataProvider;

    @Override
    public BroadcastPlaytimeProvider get() {
        return newInstance(dataProvider.get());
    }

  /**
   * Can be called directly when a SurfaceController is already at hand.
   */
  public static BroadcastPlaytimeProvider newInstance(SurfaceController dataProvider) {
    return new BroadcastPlaytimeProvider(dataProvider);
  }
}
