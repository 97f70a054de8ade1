/*
 * Builds a BroadcastShareDelegate from an Activity and six sharing collaborators. get() resolves
 * six of the seven providers at once and passes them, with the seventh wrapped by
 * LazyProviders.lazy, to the static create method, which constructs a new delegate on each call.
 */
package com.twitter.media.av.broadcast.sharing;

import android.app.Activity;

import unnamed.BroadcastShareDelegate;
import unnamed.ComposerResultController;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LazyInstance;
import unnamed.LazyProviders;
import unnamed.LexTimecodeSheetCoordinator;
import unnamed.ShareMenu;
import unnamed.ShareSheet;
import unnamed.ShareTarget;
import unnamed.SurfaceController;

public final class BroadcastShareDelegate_Factory implements InstanceFactory<BroadcastShareDelegate> {
  private InstanceProvider<Activity> activityProvider;

  private InstanceProvider<SurfaceController> shareHelperProvider;

  private InstanceProvider<ShareTarget> shareTargetProvider;

  private InstanceProvider<ShareMenu> shareMenuProvider;

  private InstanceProvider<LexTimecodeSheetCoordinator> shareCoordinatorProvider;

  private InstanceProvider<ShareSheet> shareSheetProvider;

  /**
   * Supplies the ComposerResultController, the type LexTimecodeShareAnalyticsCoordinator_Factory
   * builds; the delegate receives it only as a LazyInstance.
   */
  private InstanceProvider<ComposerResultController> sheetCoordinatorProvider;

  public static BroadcastShareDelegate createShareDelegate(Activity activity,
      SurfaceController shareHelper, ShareTarget shareTarget, ShareMenu shareMenu,
      LexTimecodeSheetCoordinator shareCoordinator, ShareSheet shareSheet,
      LazyInstance<ComposerResultController> sheetCoordinator) {
    return new BroadcastShareDelegate(activity, shareHelper, shareTarget, shareMenu, shareCoordinator, shareSheet, sheetCoordinator);
  }

  @Override
  public BroadcastShareDelegate get() {
    // sheetCoordinatorProvider.get() is not called here, so creating the delegate does not itself
    // build a ComposerResultController, while shareCoordinatorProvider is resolved at once.
    return createShareDelegate(activityProvider.get(), shareHelperProvider.get(), shareTargetProvider.get(), shareMenuProvider.get(), shareCoordinatorProvider.get(), shareSheetProvider.get(), LazyProviders.lazy(sheetCoordinatorProvider));
  }
}
