/*
 * Produces a new FullscreenChromeDelegate.PlaybackPositionHelper with no dependencies on each
 * get() call, through a static method callers may also invoke directly.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.InstanceFactory;

public final class LexBottomTrayDelegate_StartTimeWrapper_Factory implements
    InstanceFactory<FullscreenChromeDelegate.PlaybackPositionHelper> {
  public static FullscreenChromeDelegate.PlaybackPositionHelper createStartTime() {
    return new FullscreenChromeDelegate.PlaybackPositionHelper();
  }

  @Override
  public FullscreenChromeDelegate.PlaybackPositionHelper get() {
    return createStartTime();
  }
}
