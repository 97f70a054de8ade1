/*
 * Produces a new LiveEventReminderCache on every get() call; the cache needs no dependencies, so
 * this factory holds no providers.
 */
package com.twitter.aeromod.liveevent.reminders;

import unnamed.LiveEventReminderCache;
import unnamed.Provider3;

public final class LiveEventReminderCache_Factory implements Provider3<LiveEventReminderCache> {
  public static LiveEventReminderCache newInstance() {
    return new LiveEventReminderCache();
  }

  @Override
  public LiveEventReminderCache get() {
    return newInstance();
  }
}
