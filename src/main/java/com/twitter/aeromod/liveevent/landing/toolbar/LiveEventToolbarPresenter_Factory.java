/*
 * Builds LiveEventToolbarPresenter instances. get() fetches four dependencies from their providers
 * and passes them to newInstance, which constructs the presenter.
 */
package com.twitter.aeromod.liveevent.landing.toolbar;

import unnamed.CompletableAction;
import unnamed.LiveEventTracker;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.TimelineTabCustomizationHelper;
import unnamed.ToolbarHost;

public final class LiveEventToolbarPresenter_Factory implements Provider3<LiveEventToolbarPresenter> {
  private Provider<ToolbarHost> viewProvider;

  private Provider<TimelineTabCustomizationHelper> helperProvider;

  private Provider<LiveEventTracker> trackerProvider;

  private Provider<CompletableAction> stateProvider;

  /**
   * The presenter comes back unattached, and LiveEventToolbarViewHost attaches itself to it in its
   * own constructor.
   */
  public static LiveEventToolbarPresenter newInstance(ToolbarHost view,
      TimelineTabCustomizationHelper helper, LiveEventTracker tracker, CompletableAction state) {
    return new LiveEventToolbarPresenter(view, helper, tracker, state);
  }

  @Override
  public LiveEventToolbarPresenter get() {
    return newInstance(viewProvider.get(), helperProvider.get(), trackerProvider.get(), stateProvider.get());
  }
}
