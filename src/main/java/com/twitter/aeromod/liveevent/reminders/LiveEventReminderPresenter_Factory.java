/*
 * Assembles a LiveEventReminderPresenter from six dependencies, each drawn from its own provider:
 * its view, cache, ItemSaver, permission manager, logger and a ReleaseCompletable. The cache,
 * ItemSaver, permission manager and logger are the types that the other factories in this package
 * produce.
 */
package com.twitter.aeromod.liveevent.reminders;

import unnamed.ItemSaver;
import unnamed.LiveEventReminderCache;
import unnamed.LiveEventReminderLogger;
import unnamed.LiveEventReminderPresenter;
import unnamed.LiveEventReminderView;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ReleaseCompletable;

public final class LiveEventReminderPresenter_Factory implements Provider3<LiveEventReminderPresenter> {
  private Provider<LiveEventReminderView> viewProvider;

  private Provider<LiveEventReminderCache> cacheProvider;

  private Provider<ItemSaver> interactorProvider;

  private Provider<LiveEventReminderPermissionManager> permissionManagerProvider;

  private Provider<LiveEventReminderLogger> scribeProvider;

  private Provider<ReleaseCompletable> repositoryProvider;

  public static LiveEventReminderPresenter newInstance(LiveEventReminderView view, LiveEventReminderCache cache,
      ItemSaver interactor, LiveEventReminderPermissionManager permissionManager,
      LiveEventReminderLogger logger, ReleaseCompletable repository) {
    return new LiveEventReminderPresenter(view, cache, interactor, permissionManager, logger, repository);
  }

  @Override
  public LiveEventReminderPresenter get() {
    // No provider is wrapped lazily here, unlike in LiveEventReminderPermissionManager_Factory, so
    // all six dependencies are resolved every time get() runs.
    return newInstance(viewProvider.get(), cacheProvider.get(), interactorProvider.get(), permissionManagerProvider.get(), scribeProvider.get(), repositoryProvider.get());
  }
}
