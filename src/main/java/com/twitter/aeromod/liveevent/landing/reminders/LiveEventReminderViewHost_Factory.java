/*
 * Builds a LiveEventReminderViewHost from four dependencies: a view lifecycle, an event logger, a
 * reminder presenter and a reminder repository. get reads one value from each provider and passes
 * them to create, which calls the constructor.
 */
package com.twitter.aeromod.liveevent.landing.reminders;

import unnamed.LiveEventReminderRepository;
import unnamed.LiveEventReminderViewHost;
import unnamed.EventLogger;
import dagger.internal.Factory;
import unnamed.LiveEventReminderPresenter;
import unnamed.ViewLifecycle;
import javax.inject.Provider;

public final class LiveEventReminderViewHost_Factory implements Factory<LiveEventReminderViewHost> {
  private Provider<ViewLifecycle> viewLifecycleProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<LiveEventReminderPresenter> presenterProvider;

  private Provider<LiveEventReminderRepository> repositoryProvider;

  public static LiveEventReminderViewHost create(ViewLifecycle viewLifecycle, EventLogger eventLogger,
      LiveEventReminderPresenter presenter, LiveEventReminderRepository repository) {
    return new LiveEventReminderViewHost(viewLifecycle, eventLogger, presenter, repository);
  }

  @Override
  public LiveEventReminderViewHost get() {
    // Arguments must follow create's parameter order, and each get call resolves all four
    // providers afresh and returns a new host.
    return create(viewLifecycleProvider.get(), eventLoggerProvider.get(), presenterProvider.get(),
        repositoryProvider.get());
  }
}
