/*
 * Dagger factory that makes a new LiveEventAccessibilityUtils from the Context in contextProvider
 * on each get(); the static create builds one from a Context the caller supplies.
 */
package com.twitter.aeromod.liveevent.accessibility;

import android.content.Context;

import unnamed.LiveEventAccessibilityUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveEventAccessibilityUtils_Factory implements Factory<LiveEventAccessibilityUtils> {
  private Provider<Context> contextProvider;

  public static LiveEventAccessibilityUtils create(Context context) {
    return new LiveEventAccessibilityUtils(context);
  }

  @Override
  public LiveEventAccessibilityUtils get() {
    return LiveEventAccessibilityUtils_Factory.create(contextProvider.get());
  }
}
