/*
 * Supplies LiveEventLandingActivity.class through LiveEventApplicationScopeProviders; the
 * checkNotNull wrapper cannot fail here because a class literal is never null.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.app.Activity;

import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class LiveEventApplicationScopeProviders_ProvideLiveEventLandingActivityClassFactory implements Provider3<Class<? extends Activity>> {
  public static Class<? extends Activity> newInstance() {
    return Preconditions.checkNotNull(LiveEventApplicationScopeProviders.provideLiveEventLandingActivityClass());
  }

  @Override
  public Class<? extends Activity> get() {
    return newInstance();
  }
}
