/*
 * Assembles a BroadcastEventListenerImpl from six injected collaborators: get() pulls one value
 * from each provider field in declaration order and passes them to the static create method, which
 * calls the constructor, so every get() call yields a new listener.
 */
package com.twitter.media.av.broadcast.event.listener;

import com.twitter.media.av.broadcast.BroadcastControllerManager;

import tv.periscope.android.api.ApiManager;

import unnamed.BroadcastEventListenerImpl;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.ParticipantManager;
import unnamed.SettingsStore;
import unnamed.TimestampProvider;

public final class BroadcastEventListenerFactory_Factory implements
    InstanceFactory<BroadcastEventListenerImpl> {
  private InstanceProvider<BroadcastControllerManager> sessionProvider;

  private InstanceProvider<ApiManager> apiManagerProvider;

  private InstanceProvider<ParticipantManager> analyticsProvider;

  private InstanceProvider<SettingsStore> settingsProvider;

  /**
   * Both TimestampProvider fields share one type, so the compiler cannot catch them being swapped;
   * firstHandlerProvider feeds the fifth constructor argument and secondHandlerProvider the sixth.
   */
  private InstanceProvider<TimestampProvider> firstHandlerProvider;

  private InstanceProvider<TimestampProvider> secondHandlerProvider;

  public static BroadcastEventListenerImpl createBroadcastEventListener(
      BroadcastControllerManager session, ApiManager apiManager, ParticipantManager analytics,
      SettingsStore settings, TimestampProvider first, TimestampProvider second) {
    return new BroadcastEventListenerImpl(session, apiManager, analytics, settings, first, second);
  }

  @Override
  public BroadcastEventListenerImpl get() {
    return createBroadcastEventListener(sessionProvider.get(), apiManagerProvider.get(), analyticsProvider.get(), settingsProvider.get(), firstHandlerProvider.get(), secondHandlerProvider.get());
  }
}
