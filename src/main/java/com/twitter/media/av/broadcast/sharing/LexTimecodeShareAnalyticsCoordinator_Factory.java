/*
 * Constructs a ComposerResultController from a SharePresenter, a ShareMenuController, a
 * ShareTarget, a ShareMenu, a ShareState and an EventSource of ActivityResult values. get()
 * resolves each of the six providers in order and forwards the values positionally to the
 * constructor, so each call yields a new controller.
 */
package com.twitter.media.av.broadcast.sharing;

import unnamed.ActivityResult;
import unnamed.ComposerResultController;
import unnamed.EventSource;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.ShareMenu;
import unnamed.ShareMenuController;
import unnamed.SharePresenter;
import unnamed.ShareState;
import unnamed.ShareTarget;

public final class LexTimecodeShareAnalyticsCoordinator_Factory implements
    InstanceFactory<ComposerResultController> {
  private InstanceProvider<SharePresenter> analyticsProvider;

  private InstanceProvider<ShareMenuController> timecodeProvider;

  private InstanceProvider<ShareTarget> shareProvider;

  private InstanceProvider<ShareMenu> sharePolicyProvider;

  private InstanceProvider<ShareState> shareStateProvider;

  /**
   * Yields the EventSource<ActivityResult> passed as the last constructor argument.
   */
  private InstanceProvider<EventSource<ActivityResult>> broadcastProvider;

  public static ComposerResultController createShareAnalyticsCoordinator(
      SharePresenter analytics, ShareMenuController timecode, ShareTarget share,
      ShareMenu sharePolicy, ShareState shareState,
      EventSource<ActivityResult> broadcast) {
    // Arguments follow the constructor's declared order exactly, one distinct type per position.
    return new ComposerResultController(analytics, timecode, share, sharePolicy, shareState, broadcast);
  }

  @Override
  public ComposerResultController get() {
    return createShareAnalyticsCoordinator(analyticsProvider.get(), timecodeProvider.get(), shareProvider.get(), sharePolicyProvider.get(), shareStateProvider.get(), broadcastProvider.get());
  }
}
