/*
 * Dagger factory that builds a new LiveEventShareController on each get() by reading the activity,
 * navigator, scribe logger and toaster from their providers. The DataSource provider is not read
 * here; it is wrapped with DoubleCheck.lazy so the controller resolves it only on its first
 * dispatch.
 */
package com.twitter.aeromod.liveevent;

import android.app.Activity;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.DataSource;
import unnamed.Navigator;
import unnamed.ShareChooserOpener;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveEventShareController_Factory implements Factory<LiveEventShareController> {
  private Provider<Activity> activityProvider;
  private Provider<DataSource> dispatcherProvider;
  private Provider<ShareChooserOpener> navigatorProvider;
  private Provider<LiveEventScribeLogger> scribeProvider;
  private Provider<Navigator<?>> toasterProvider;

  /**
   * Lets callers that already hold every dependency build a controller without going through
   * providers.
   */
  public static LiveEventShareController create(Activity activity, Lazy<DataSource> dispatcher, ShareChooserOpener navigator, LiveEventScribeLogger scribe, Navigator<?> toaster) {
    return new LiveEventShareController(activity, dispatcher, navigator, scribe, toaster);
  }

  @Override
  public LiveEventShareController get() {
    return LiveEventShareController_Factory.create(
      activityProvider.get(),
      DoubleCheck.lazy(dispatcherProvider),
      navigatorProvider.get(),
      scribeProvider.get(),
      toasterProvider.get());
  }
}
