/*
 * Creates a new PlayModeUtil.PlayModeWrapper, which needs no inputs, each time get() or the static
 * method is called.
 */
package com.twitter.media.av.broadcast.util;

import unnamed.InstanceFactory;

public final class LexPlayModeUtil_Wrapper_Factory implements
    InstanceFactory<PlayModeUtil.PlayModeWrapper> {
  public static PlayModeUtil.PlayModeWrapper createPlayModeWrapper() {
    return new PlayModeUtil.PlayModeWrapper();
  }

  @Override
  public PlayModeUtil.PlayModeWrapper get() {
    return createPlayModeWrapper();
  }
}
