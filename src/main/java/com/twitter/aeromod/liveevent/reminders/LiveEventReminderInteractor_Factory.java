/*
 * Builds an ItemSaver from the user identifier, a RequestDispatcher and two Scheduler instances,
 * resolving every provider each time get() runs.
 */
package com.twitter.aeromod.liveevent.reminders;

import com.twitter.util.user.UserIdentifier;

import unnamed.ItemSaver;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.RequestDispatcher;
import unnamed.Scheduler;

public final class LiveEventReminderInteractor_Factory implements Provider3<ItemSaver> {
  private Provider<UserIdentifier> identifierProvider;

  private Provider<RequestDispatcher> settingsProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  public static ItemSaver newInstance(UserIdentifier identifier, RequestDispatcher settings,
      Scheduler scheduler, Scheduler ioScheduler) {
    return new ItemSaver(identifier, settings, scheduler, ioScheduler);
  }

  @Override
  public ItemSaver get() {
    // Both Scheduler arguments share a type, so the compiler would not catch a swap:
    // schedulerProvider must go third and ioSchedulerProvider fourth.
    return newInstance(identifierProvider.get(), settingsProvider.get(), schedulerProvider.get(),
        ioSchedulerProvider.get());
  }
}
