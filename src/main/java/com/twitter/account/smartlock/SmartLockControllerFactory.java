/*
 * Creates SmartLockController instances from a context, a metrics registry and a Play services
 * checker. It sits in the controller's package, which lets it call the package-private
 * constructor.
 */
package com.twitter.account.smartlock;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.MetricsRegistry;
import unnamed.PlayServicesChecker;
import unnamed.Provider3;

public final class SmartLockControllerFactory implements Provider3<SmartLockController> {

  @NonNull
  public static SmartLockController create(
      @NonNull final Context context,
      @NonNull final MetricsRegistry eventReporter,
      @NonNull final PlayServicesChecker playServicesChecker) {
    return new SmartLockController(context, eventReporter, playServicesChecker);
  }
}
