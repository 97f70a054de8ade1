/*
 * Dagger factory with no dependencies: get() delegates to create, which returns a new
 * LiveEventScribeHelper on every call.
 */
package com.twitter.aeromod.liveevent.audiospace;

import unnamed.LiveEventScribeHelper;
import dagger.internal.Factory;

public final class LiveEventAudioSpaceReminderScribeClient_Factory implements Factory<LiveEventScribeHelper> {
  @Override
  public LiveEventScribeHelper get() {
    return LiveEventAudioSpaceReminderScribeClient_Factory.create();
  }

  public static LiveEventScribeHelper create() {
    return new LiveEventScribeHelper();
  }
}
