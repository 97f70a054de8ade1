/*
 * Builds LiveEventBroadcastDockClickListener instances. get() reads a Context, a BroadcastDockHost
 * and a LiveEventLauncher from its three providers and passes them in that order to newInstance,
 * which calls the listener's constructor.
 */
package com.twitter.aeromod.liveevent.dock.broadcast;

import android.content.Context;

import unnamed.LiveEventBroadcastDockClickListener;
import unnamed.DependencyFactory;
import unnamed.BroadcastDockHost;
import unnamed.LiveEventLauncher;
import unnamed.DependencyProvider;

public final class LiveEventBroadcastDockClickListener_Factory implements DependencyFactory<LiveEventBroadcastDockClickListener> {
  private DependencyProvider<Context> contextProvider;

  private DependencyProvider<BroadcastDockHost> hostProvider;

  private DependencyProvider<LiveEventLauncher> launcherProvider;

  /**
   * Static path for callers that already hold all three values; it bypasses the providers
   * entirely.
   */
  public static LiveEventBroadcastDockClickListener newInstance(Context context, BroadcastDockHost host,
      LiveEventLauncher launcher) {
    return new LiveEventBroadcastDockClickListener(context, host, launcher);
  }

  @Override
  public LiveEventBroadcastDockClickListener get() {
    // Each call queries every provider again and constructs a new listener.
    return newInstance(contextProvider.get(), hostProvider.get(), launcherProvider.get());
  }
}
