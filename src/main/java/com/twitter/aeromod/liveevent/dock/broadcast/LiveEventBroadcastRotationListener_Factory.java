/*
 * Builds LiveEventBroadcastRotationListener instances. get() reads an AspectRatioProvider and an
 * OrientationSource from its two providers and hands them to newInstance, which passes the
 * aspect-ratio source first to the constructor.
 */
package com.twitter.aeromod.liveevent.dock.broadcast;

import unnamed.AspectRatioProvider;
import unnamed.LiveEventBroadcastRotationListener;
import unnamed.OrientationSource;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;

public final class LiveEventBroadcastRotationListener_Factory implements DependencyFactory<LiveEventBroadcastRotationListener> {
  private DependencyProvider<AspectRatioProvider> aspectRatioProvider;

  private DependencyProvider<OrientationSource> orientationProvider;

  public static LiveEventBroadcastRotationListener newInstance(AspectRatioProvider aspectRatioProvider,
      OrientationSource orientationProvider) {
    return new LiveEventBroadcastRotationListener(aspectRatioProvider, orientationProvider);
  }

  @Override
  public LiveEventBroadcastRotationListener get() {
    // Constructs a new listener on every call.
    return newInstance(aspectRatioProvider.get(), orientationProvider.get());
  }
}
