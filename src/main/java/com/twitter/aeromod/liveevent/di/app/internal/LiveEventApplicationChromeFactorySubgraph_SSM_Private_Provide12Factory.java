/*
 * Supplies the ViewGroup-to-AttachmentAware Mapper2 that
 * LiveEventApplicationChromeFactoryProviders.provide12 builds from five dependencies: video
 * config, network quality, auto-advance controller, chrome options and chrome listener. get()
 * resolves each one from its own provider and passes them through newInstance, which rejects a
 * null result with NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.view.ViewGroup;

import unnamed.AttachmentAware;
import unnamed.AutoAdvanceController;
import unnamed.LiveEventApplicationChromeFactoryProviders;
import unnamed.LiveEventChromeListener;
import unnamed.LiveEventChromeOptions;
import unnamed.LiveEventVideoConfig;
import unnamed.Mapper2;
import unnamed.NetworkQuality;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide12Factory implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
  /**
   * The five providers are numbered in the order their values are passed to provide12. A new field
   * must be read in get() at the argument position that matches it.
   */
  private Provider<LiveEventVideoConfig> firstProvider;

  private Provider<NetworkQuality> secondProvider;

  private Provider<AutoAdvanceController> thirdProvider;

  private Provider<LiveEventChromeOptions> fourthProvider;

  private Provider<LiveEventChromeListener> fifthProvider;

  public static Mapper2<ViewGroup, AttachmentAware> newInstance(LiveEventVideoConfig liveEventVideoConfig, NetworkQuality networkQuality, AutoAdvanceController autoAdvanceController, LiveEventChromeOptions chromeOptions, LiveEventChromeListener chromeListener) {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide12(liveEventVideoConfig, networkQuality, autoAdvanceController, chromeOptions, chromeListener));
  }

  @Override
  public Mapper2<ViewGroup, AttachmentAware> get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
