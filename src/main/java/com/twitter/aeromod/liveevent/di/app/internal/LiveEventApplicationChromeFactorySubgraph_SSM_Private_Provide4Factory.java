/*
 * Supplies the Context-to-ViewGroup Mapper2 returned by
 * LiveEventApplicationChromeFactoryProviders.provide4(), and fails with NullPointerException if
 * that method returns null.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.LiveEventApplicationChromeFactoryProviders;
import unnamed.Mapper2;
import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide4Factory implements Provider3<Mapper2<Context, ViewGroup>> {
  public static Mapper2<Context, ViewGroup> newInstance() {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide4());
  }

  /**
   * get() takes no inputs and defers to newInstance, so each call goes back to provide4 for its
   * result.
   */
  @Override
  public Mapper2<Context, ViewGroup> get() {
    return newInstance();
  }
}
