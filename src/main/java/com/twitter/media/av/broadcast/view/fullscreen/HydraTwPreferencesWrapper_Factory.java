/*
 * Wraps Preferences in a new HydraTwPreferencesWrapper: the constructor keeps the Preferences
 * provider, and each get() resolves it and delegates to the static create method, which callers
 * may also use with Preferences already in hand.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.HydraTwPreferencesWrapper;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.Preferences;

public final class HydraTwPreferencesWrapper_Factory implements
    InstanceFactory<HydraTwPreferencesWrapper> {
  private InstanceProvider<Preferences> preferencesProvider;

  public HydraTwPreferencesWrapper_Factory(InstanceProvider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static HydraTwPreferencesWrapper createPreferencesWrapper(Preferences preferences) {
    return new HydraTwPreferencesWrapper(preferences);
  }

  @Override
  public HydraTwPreferencesWrapper get() {
    return createPreferencesWrapper(preferencesProvider.get());
  }
}
