package com.twitter.aeromod.liveevent.landing.toolbar;

import android.content.res.Resources;

import unnamed.AbuseReportHelper;
import unnamed.LayoutCalculator;
import unnamed.Navigator;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.ResultSink;
import unnamed.Toaster;
import unnamed.UserActionDelegate;

/**
 * Each get() constructs a new UserActionDelegate from six providers, read in constructor order.
 */
public final class AbuseReporter_Factory implements Provider3<UserActionDelegate> {
  private Provider6<Resources> resourcesProvider;

  private Provider6<Navigator<?>> contextProvider;

  private Provider6<ResultSink> sessionProvider;

  private Provider6<LayoutCalculator> scribeProvider;

  private Provider6<AbuseReportHelper> reporterProvider;

  private Provider6<Toaster> toastProvider;

  /**
   * Every argument is passed by position, so this order must track the UserActionDelegate
   * constructor exactly.
   */
  public static UserActionDelegate newInstance(Resources resources, Navigator<?> context,
      ResultSink session, LayoutCalculator scribe, AbuseReportHelper reporter, Toaster toast) {
    return new UserActionDelegate(resources, context, session, scribe, reporter, toast);
  }

  @Override
  public UserActionDelegate get() {
    return newInstance(resourcesProvider.get(), contextProvider.get(), sessionProvider.get(), scribeProvider.get(), reporterProvider.get(), toastProvider.get());
  }
}
