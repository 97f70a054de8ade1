/*
 * Builds UserActionDelegate instances. It draws six dependencies from their providers on every
 * get() call and passes them to newInstance, which constructs a new delegate each time.
 */
package com.twitter.aeromod.liveevent.landing.toolbar;

import android.content.res.Resources;

import unnamed.AbuseReportHelper;
import unnamed.LayoutCalculator;
import unnamed.Navigator;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ResultSink;
import unnamed.Toaster;
import unnamed.UserActionDelegate;

public final class AbuseReporter_Factory implements Provider3<UserActionDelegate> {
  private Provider<Resources> resourcesProvider;

  private Provider<Navigator<?>> contextProvider;

  private Provider<ResultSink> sessionProvider;

  private Provider<LayoutCalculator> scribeProvider;

  private Provider<AbuseReportHelper> reporterProvider;

  private Provider<Toaster> toastProvider;

  /**
   * Arguments reach the UserActionDelegate constructor in the order they arrive here: Resources,
   * Navigator, ResultSink, LayoutCalculator, AbuseReportHelper, Toaster.
   */
  public static UserActionDelegate newInstance(Resources resources, Navigator<?> context,
      ResultSink session, LayoutCalculator scribe, AbuseReportHelper reporter, Toaster toast) {
    return new UserActionDelegate(resources, context, session, scribe, reporter, toast);
  }

  @Override
  public UserActionDelegate get() {
    // Each provider is read once, in declaration order, so every call yields a separate delegate.
    return newInstance(resourcesProvider.get(), contextProvider.get(), sessionProvider.get(), scribeProvider.get(), reporterProvider.get(), toastProvider.get());
  }
}
