/*
 * Supplies the ViewGroup-to-AttachmentAware Mapper2 that
 * LiveEventApplicationChromeFactoryProviders.provide11 builds from a NetworkQuality, and rejects a
 * null result with NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.view.ViewGroup;

import unnamed.AttachmentAware;
import unnamed.LiveEventApplicationChromeFactoryProviders;
import unnamed.Mapper2;
import unnamed.NetworkQuality;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide11Factory implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
  private Provider<NetworkQuality> networkQualityProvider;

  public static Mapper2<ViewGroup, AttachmentAware> newInstance(NetworkQuality networkQuality) {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide11(networkQuality));
  }

  @Override
  public Mapper2<ViewGroup, AttachmentAware> get() {
    // The NetworkQuality is pulled from networkQualityProvider on every get(), so each resulting
    // mapper is built with the instance that provider returns at that call.
    return newInstance(networkQualityProvider.get());
  }
}
