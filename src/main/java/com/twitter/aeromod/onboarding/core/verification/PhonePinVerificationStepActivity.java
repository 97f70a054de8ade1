/*
 * Hands every intent this activity receives to its view host as a task context built from that
 * intent. The launching intent goes through onCreate and later ones through onNewIntent. The view
 * component and its host must be non-null, and the host must be a VerificationStep.
 */
package com.twitter.aeromod.onboarding.core.verification;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityBase;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.TaskContextFactory;
import unnamed.VerificationStep;
import unnamed.ViewHostContainer;

public class PhonePinVerificationStepActivity extends ActivityBase {
   private void routeIntent(Intent intent) {
      ((VerificationStep)ObjectUtils.requireNonNull(Preconditions2.checkNotNull(((ViewHostContainer)ObjectUtils.requireNonNull(Preconditions2.checkNotNull(this.getViewObjectGraph().getViewComponent()))).getViewHost()))).handleTaskContext(TaskContextFactory.create(intent));
   }

   @Override
   protected void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      this.routeIntent(this.getIntent());
   }

   @Override
   protected void onNewIntent(Intent intent) {
      // Without this, an intent delivered to a running instance would never reach the host.
      super.onNewIntent(intent);
      this.routeIntent(intent);
   }
}
