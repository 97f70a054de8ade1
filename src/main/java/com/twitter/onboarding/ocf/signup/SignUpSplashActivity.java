/*
 * Sends an already signed-in regular user from this activity straight to the timeline and finishes
 * it each time it starts.
 */
package com.twitter.onboarding.ocf.signup;

import com.twitter.util.user.UserIdentifier;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ActivityBase;
import unnamed.TimelineDestination;

public class SignUpSplashActivity extends ActivityBase {
    @Override
    protected void onStart(){
        super.onStart();
        //redirect user if they're already logged in
        if (UserIdentifier.getCurrent().isRegularUser()) {
            startActivity(ActivityArgsIntentFactory.get().createIntent(this, new TimelineDestination.Builder().build()));
            // finish() removes this activity so that going back from the timeline does not return
            // to it.
            finish();
        }
    }
}
