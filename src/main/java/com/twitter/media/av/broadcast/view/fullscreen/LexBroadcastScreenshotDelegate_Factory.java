/*
 * Builds a LexBroadcastScreenshotDelegate from six collaborators: a ScreenshotSource, a
 * ScreenshotDetector, a ViewConfig, a FileCallback, a BroadcastSource and a ShareLauncher. The
 * constructor only stores their providers; get() resolves all six in that order and passes them
 * positionally to the static create method, which constructs a new delegate each time.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.BroadcastSource;
import unnamed.FileCallback;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LexBroadcastScreenshotDelegate;
import unnamed.ScreenshotDetector;
import unnamed.ScreenshotSource;
import unnamed.ShareLauncher;
import unnamed.ViewConfig;

public final class LexBroadcastScreenshotDelegate_Factory implements
    InstanceFactory<LexBroadcastScreenshotDelegate> {
  private InstanceProvider<ScreenshotSource> screenshotProvider;

  /**
   * Supplies the ScreenshotDetector passed as the second constructor argument.
   */
  private InstanceProvider<ScreenshotDetector> bitmapProvider;

  private InstanceProvider<ViewConfig> viewProvider;

  private InstanceProvider<FileCallback> storageProvider;

  /**
   * Supplies the BroadcastSource passed fifth.
   */
  private InstanceProvider<BroadcastSource> broadcastProvider;

  private InstanceProvider<ShareLauncher> shareProvider;

  public LexBroadcastScreenshotDelegate_Factory(InstanceProvider<ScreenshotSource> screenshotProvider,
      InstanceProvider<ScreenshotDetector> bitmapProvider,
      InstanceProvider<ViewConfig> viewProvider,
      InstanceProvider<FileCallback> storageProvider,
      InstanceProvider<BroadcastSource> broadcastProvider,
      InstanceProvider<ShareLauncher> shareProvider) {
    this.screenshotProvider = screenshotProvider;
    this.bitmapProvider = bitmapProvider;
    this.viewProvider = viewProvider;
    this.storageProvider = storageProvider;
    this.broadcastProvider = broadcastProvider;
    this.shareProvider = shareProvider;
  }

  public static LexBroadcastScreenshotDelegate createScreenshotDelegate(
      ScreenshotSource screenshot, ScreenshotDetector bitmap, ViewConfig view,
      FileCallback storage, BroadcastSource broadcast, ShareLauncher share) {
    return new LexBroadcastScreenshotDelegate(screenshot, bitmap, view, storage, broadcast, share);
  }

  @Override
  public LexBroadcastScreenshotDelegate get() {
    // The six positions each have their own declared type, so the order here must match both the
    // static method and the constructor; an exception from any provider stops the call before a
    // delegate exists.
    return createScreenshotDelegate(screenshotProvider.get(), bitmapProvider.get(), viewProvider.get(), storageProvider.get(), broadcastProvider.get(), shareProvider.get());
  }
}
