/*
 * Creates LiveEventActivityResultDispatcher instances with no dependencies; get() delegates to
 * newInstance, so each call constructs a new dispatcher.
 */
package com.twitter.aeromod.liveevent.landing;

import unnamed.LiveEventActivityResultDispatcher;
import unnamed.DependencyFactory;

public final class LiveEventActivityResultDispatcher_Factory implements DependencyFactory<LiveEventActivityResultDispatcher> {
  public static LiveEventActivityResultDispatcher newInstance() {
    return new LiveEventActivityResultDispatcher();
  }

  @Override
  public LiveEventActivityResultDispatcher get() {
    return newInstance();
  }
}
