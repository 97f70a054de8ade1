/*
 * Produces a VideoSizeObject from VideoSizeSource.create() with no dependencies, throwing a
 * NullPointerException if create() returns null; get() and the static method follow the same path.
 */
package com.twitter.media.av.broadcast.di.app;

import unnamed.InstanceFactory;
import dagger.internal.Preconditions;
import unnamed.VideoSizeObject;
import unnamed.VideoSizeSource;

public final class AVSubsystemBroadcastVideoSizeObjectSubgraph_SSM_Private_Provide0Factory implements
    InstanceFactory<VideoSizeObject> {

  public static VideoSizeObject provideVideoSizeObject() {
    return Preconditions.checkNotNull(VideoSizeSource.create());
  }

  @Override
  public VideoSizeObject get() {
    return provideVideoSizeObject();
  }
}
