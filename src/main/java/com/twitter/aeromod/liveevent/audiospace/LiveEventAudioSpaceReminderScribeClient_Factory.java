package com.twitter.aeromod.liveevent.audiospace;

import unnamed.LiveEventScribeHelper;
import unnamed.qag;

/**
 * Needs no dependencies; each get() returns a fresh LiveEventScribeHelper, never a shared one.
 */
public final class LiveEventAudioSpaceReminderScribeClient_Factory implements qag<LiveEventScribeHelper> {
  @Override
  public LiveEventScribeHelper get() {
    return LiveEventAudioSpaceReminderScribeClient_Factory.create();
  }

  public static LiveEventScribeHelper create() {
    return new LiveEventScribeHelper();
  }
}
