/*
 * Creates a LiveEventReminderLogger, the type the presenter receives as its logger, from the
 * LiveEventConfiguration that configurationProvider returns on each get() call.
 */
package com.twitter.aeromod.liveevent.reminders;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventReminderLogger;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventReminderScribeClient_Factory implements Provider3<LiveEventReminderLogger> {
  private Provider<LiveEventConfiguration> configurationProvider;

  public static LiveEventReminderLogger newInstance(LiveEventConfiguration configuration) {
    return new LiveEventReminderLogger(configuration);
  }

  @Override
  public LiveEventReminderLogger get() {
    return newInstance(configurationProvider.get());
  }
}
