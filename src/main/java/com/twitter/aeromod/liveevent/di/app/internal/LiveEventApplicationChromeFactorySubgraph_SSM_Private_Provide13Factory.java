/*
 * Supplies the ViewGroup-to-AttachmentAware Mapper2 that
 * LiveEventApplicationChromeFactoryProviders.provide13 builds from a playback item provider, an
 * event dispatcher, a video config, an auto-advance controller and a chrome listener. Unlike the
 * provide12 variant, it takes no network quality and no chrome options. newInstance rejects a null
 * result with NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.view.ViewGroup;

import unnamed.AttachmentAware;
import unnamed.AutoAdvanceController;
import unnamed.EventDispatcher3;
import unnamed.LiveEventApplicationChromeFactoryProviders;
import unnamed.LiveEventChromeListener;
import unnamed.LiveEventVideoConfig;
import unnamed.Mapper2;
import unnamed.PlaybackItemProvider;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide13Factory implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
  private Provider<PlaybackItemProvider> firstProvider;

  private Provider<EventDispatcher3> secondProvider;

  private Provider<LiveEventVideoConfig> thirdProvider;

  private Provider<AutoAdvanceController> fourthProvider;

  private Provider<LiveEventChromeListener> fifthProvider;

  public static Mapper2<ViewGroup, AttachmentAware> newInstance(PlaybackItemProvider playbackItemProvider, EventDispatcher3 eventDispatcher, LiveEventVideoConfig liveEventVideoConfig, AutoAdvanceController autoAdvanceController, LiveEventChromeListener chromeListener) {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide13(playbackItemProvider, eventDispatcher, liveEventVideoConfig, autoAdvanceController, chromeListener));
  }

  @Override
  public Mapper2<ViewGroup, AttachmentAware> get() {
    // Providers are read in field order, first to fifth, which matches the parameter order of
    // provide13; every call resolves all five again before it builds a mapper.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
