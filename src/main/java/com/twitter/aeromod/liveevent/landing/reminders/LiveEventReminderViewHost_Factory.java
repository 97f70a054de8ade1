package com.twitter.aeromod.liveevent.landing.reminders;

import unnamed.LiveEventReminderRepository;
import unnamed.LiveEventReminderViewHost;
import unnamed.EventLogger;
import unnamed.qag;
import unnamed.LiveEventReminderPresenter;
import unnamed.ViewLifecycle;
import unnamed.zqt;

public final class LiveEventReminderViewHost_Factory implements qag<LiveEventReminderViewHost> {
  private zqt<ViewLifecycle> viewLifecycleProvider;

  private zqt<EventLogger> eventLoggerProvider;

  private zqt<LiveEventReminderPresenter> presenterProvider;

  private zqt<LiveEventReminderRepository> repositoryProvider;

  /**
   * Lets callers build the host from dependencies they already hold, with no providers involved.
   */
  public static LiveEventReminderViewHost create(ViewLifecycle viewLifecycle, EventLogger eventLogger,
      LiveEventReminderPresenter presenter, LiveEventReminderRepository repository) {
    return new LiveEventReminderViewHost(viewLifecycle, eventLogger, presenter, repository);
  }

  @Override
  public LiveEventReminderViewHost get() {
    // Each get() reads all four providers again and returns a new host, passing them in the order
    // create() takes.
    return create(viewLifecycleProvider.get(), eventLoggerProvider.get(), presenterProvider.get(),
        repositoryProvider.get());
  }
}
