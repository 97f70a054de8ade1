/*
 * Supplies the ViewGroup-to-AttachmentAware Mapper2 returned by
 * LiveEventApplicationChromeFactoryProviders.provide10(), with checkNotNull raising
 * NullPointerException on a null result.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.view.ViewGroup;

import unnamed.AttachmentAware;
import unnamed.LiveEventApplicationChromeFactoryProviders;
import unnamed.Mapper2;
import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide10Factory implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
  public static Mapper2<ViewGroup, AttachmentAware> newInstance() {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide10());
  }

  /**
   * get() needs no dependencies and just calls newInstance, so each call invokes provide10 again.
   */
  @Override
  public Mapper2<ViewGroup, AttachmentAware> get() {
    return newInstance();
  }
}
