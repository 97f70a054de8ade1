/*
 * Supplies the broadcast full-screen LiveEventConfigHandler from
 * LiveEventApplicationScopeProviders. Each handler it yields builds
 * BroadcastFullScreenLaunchOptions with full-screen set when it is invoked.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import unnamed.LiveEventConfigHandler;
import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class LiveEventApplicationScopeProviders_ProvideBroadcastVideoFullScreenStarterFactory implements Provider3<LiveEventConfigHandler> {
  public static LiveEventConfigHandler newInstance() {
    return Preconditions.checkNotNull(LiveEventApplicationScopeProviders.provideBroadcastVideoFullScreenStarter());
  }

  @Override
  public LiveEventConfigHandler get() {
    return newInstance();
  }
}
