/*
 * Builds LiveEventVodDockClickListener instances. get() reads one LiveEventLauncher from
 * launcherProvider, and newInstance wraps it in a new listener, so each call yields a distinct
 * listener.
 */
package com.twitter.aeromod.liveevent.dock.tweetmedia;

import unnamed.DependencyFactory;
import unnamed.LiveEventLauncher;
import unnamed.DependencyProvider;
import unnamed.LiveEventVodDockClickListener;

public final class LiveEventVodDockClickListener_Factory implements DependencyFactory<LiveEventVodDockClickListener> {
  private DependencyProvider<LiveEventLauncher> launcherProvider;

  public static LiveEventVodDockClickListener newInstance(LiveEventLauncher launcher) {
    return new LiveEventVodDockClickListener(launcher);
  }

  @Override
  public LiveEventVodDockClickListener get() {
    return newInstance(launcherProvider.get());
  }
}
