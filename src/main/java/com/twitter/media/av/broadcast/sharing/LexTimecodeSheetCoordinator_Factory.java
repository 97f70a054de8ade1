/*
 * Creates a LexTimecodeSheetCoordinator from nine collaborators. get() resolves six providers at
 * once and wraps the three for OverlayLookup, BroadcastShareDelegate and SharePresenter with
 * LazyProviders.lazy, then hands all nine positionally to the static create method, which
 * constructs a new coordinator.
 */
package com.twitter.media.av.broadcast.sharing;

import android.app.Activity;

import unnamed.AutoPlayMediaItem;
import unnamed.BroadcastShareDelegate;
import unnamed.BroadcastSummary;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LazyInstance;
import unnamed.LazyProviders;
import unnamed.LexTimecodeSheetCoordinator;
import unnamed.OverlayLookup;
import unnamed.ScrollStateTracker;
import unnamed.SharePresenter;
import unnamed.ShareMenuController;
import unnamed.StreamTimestamps;

public final class LexTimecodeSheetCoordinator_Factory implements
    InstanceFactory<LexTimecodeSheetCoordinator> {
  private InstanceProvider<ShareMenuController> timecodeProvider;

  private InstanceProvider<AutoPlayMediaItem> sheetProvider;

  private InstanceProvider<OverlayLookup> sheetPresenterProvider;

  private InstanceProvider<StreamTimestamps> sheetModelProvider;

  /**
   * BroadcastShareDelegate_Factory asks for a LexTimecodeSheetCoordinator eagerly, so this side
   * takes the share delegate only as a LazyInstance; if the two were wired to each other and both
   * fetched eagerly, each get() would call the other without end.
   */
  private InstanceProvider<BroadcastShareDelegate> shareDelegateProvider;

  private InstanceProvider<SharePresenter> shareProvider;

  private InstanceProvider<Activity> activityProvider;

  private InstanceProvider<ScrollStateTracker> sheetViewProvider;

  private InstanceProvider<BroadcastSummary> sheetListenerProvider;

  public static LexTimecodeSheetCoordinator createSheetCoordinator(ShareMenuController timecode,
      AutoPlayMediaItem sheet, LazyInstance<OverlayLookup> sheetPresenter,
      StreamTimestamps sheetModel, LazyInstance<BroadcastShareDelegate> shareDelegate,
      LazyInstance<SharePresenter> share, Activity activity, ScrollStateTracker sheetView,
      BroadcastSummary sheetListener) {
    return new LexTimecodeSheetCoordinator(timecode, sheet, sheetPresenter, sheetModel, shareDelegate, share, activity, sheetView, sheetListener);
  }

  @Override
  public LexTimecodeSheetCoordinator get() {
    // None of sheetPresenterProvider, shareDelegateProvider or shareProvider has get() called
    // here.
    return createSheetCoordinator(timecodeProvider.get(), sheetProvider.get(), LazyProviders.lazy(sheetPresenterProvider), sheetModelProvider.get(), LazyProviders.lazy(shareDelegateProvider), LazyProviders.lazy(shareProvider), activityProvider.get(), sheetViewProvider.get(), sheetListenerProvider.get());
  }
}
