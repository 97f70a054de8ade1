/*
 * Supplies the ViewGroup-to-AttachmentAware Mapper2 that
 * LiveEventApplicationChromeFactoryProviders.provide8 builds from a BroadcastControllerManager
 * plus the five inputs provide13 takes: playback item provider, event dispatcher, video config,
 * auto-advance controller and chrome listener. get() resolves the six providers on each call, and
 * newInstance rejects a null result with NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.view.ViewGroup;

import com.twitter.media.av.broadcast.BroadcastControllerManager;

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

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide8Factory implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
  private Provider<BroadcastControllerManager> broadcastProvider;

  private Provider<PlaybackItemProvider> secondProvider;

  private Provider<EventDispatcher3> thirdProvider;

  private Provider<LiveEventVideoConfig> fourthProvider;

  private Provider<AutoAdvanceController> fifthProvider;

  private Provider<LiveEventChromeListener> sixthProvider;

  public static Mapper2<ViewGroup, AttachmentAware> newInstance(BroadcastControllerManager broadcastControllerManager, PlaybackItemProvider playbackItemProvider, EventDispatcher3 eventDispatcher, LiveEventVideoConfig liveEventVideoConfig, AutoAdvanceController autoAdvanceController, LiveEventChromeListener chromeListener) {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide8(broadcastControllerManager, playbackItemProvider, eventDispatcher, liveEventVideoConfig, autoAdvanceController, chromeListener));
  }

  @Override
  public Mapper2<ViewGroup, AttachmentAware> get() {
    // Arguments follow field order, broadcastProvider first and sixthProvider last, matching the
    // parameter list of provide8. A provider that throws stops the call before provide8 runs.
    return newInstance(broadcastProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }
}
