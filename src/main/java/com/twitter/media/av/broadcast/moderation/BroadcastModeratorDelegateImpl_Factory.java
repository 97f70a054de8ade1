/*
 * Creates a BroadcastModeratorDelegateImpl around a single SurfaceController taken from
 * moderatorProvider; each get() builds a new delegate through the static method, which callers can
 * also use with a controller they already hold.
 */
package com.twitter.media.av.broadcast.moderation;

import unnamed.BroadcastModeratorDelegateImpl;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.SurfaceController;

public final class BroadcastModeratorDelegateImpl_Factory implements
    InstanceFactory<BroadcastModeratorDelegateImpl> {
  private InstanceProvider<SurfaceController> moderatorProvider;

  public static BroadcastModeratorDelegateImpl createModeratorDelegate(
      SurfaceController moderator) {
    return new BroadcastModeratorDelegateImpl(moderator);
  }

  @Override
  public BroadcastModeratorDelegateImpl get() {
    return createModeratorDelegate(moderatorProvider.get());
  }
}
