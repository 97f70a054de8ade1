/*
 * Supplies the ViewGroup-to-AttachmentAware Mapper2 that
 * LiveEventApplicationChromeFactoryProviders.provide7 builds from seven dependencies. The first
 * two are a BroadcastControllerManager and a KeyValueStore2, followed by the same video config,
 * network quality, auto-advance controller, chrome options and chrome listener that provide12
 * takes. get() resolves all seven providers on each call and passes them through newInstance,
 * which fails with NullPointerException on a null result.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.view.ViewGroup;

import com.twitter.media.av.broadcast.BroadcastControllerManager;

import unnamed.AttachmentAware;
import unnamed.AutoAdvanceController;
import unnamed.KeyValueStore2;
import unnamed.LiveEventApplicationChromeFactoryProviders;
import unnamed.LiveEventChromeListener;
import unnamed.LiveEventChromeOptions;
import unnamed.LiveEventVideoConfig;
import unnamed.Mapper2;
import unnamed.NetworkQuality;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide7Factory implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
  /**
   * broadcastProvider feeds the first argument and the numbered fields feed the rest in order.
   * get() reads them in that sequence, matching the parameter list of provide7 position by
   * position.
   */
  private Provider<BroadcastControllerManager> broadcastProvider;

  private Provider<KeyValueStore2> secondProvider;

  private Provider<LiveEventVideoConfig> thirdProvider;

  private Provider<NetworkQuality> fourthProvider;

  private Provider<AutoAdvanceController> fifthProvider;

  private Provider<LiveEventChromeOptions> sixthProvider;

  private Provider<LiveEventChromeListener> seventhProvider;

  public static Mapper2<ViewGroup, AttachmentAware> newInstance(BroadcastControllerManager broadcastControllerManager, KeyValueStore2 keyValueStore, LiveEventVideoConfig liveEventVideoConfig, NetworkQuality networkQuality, AutoAdvanceController autoAdvanceController, LiveEventChromeOptions chromeOptions, LiveEventChromeListener chromeListener) {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide7(broadcastControllerManager, keyValueStore, liveEventVideoConfig, networkQuality, autoAdvanceController, chromeOptions, chromeListener));
  }

  @Override
  public Mapper2<ViewGroup, AttachmentAware> get() {
    return newInstance(broadcastProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }
}
