/*
 * Activity that binds a sign-up step from an intent, both when it is created and on each later
 * intent delivered to it. It parses the intent into IntentArguments and hands them to the
 * SignUpStepController reached through the view graph's view host.
 */
package com.twitter.aeromod.onboarding.core.signup;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityBase;
import unnamed.IntentArguments;
import java.util.Objects;
import unnamed.ObjectHelper;
import unnamed.ViewHostContainer;
import unnamed.SignUpStepController;

/**
 * Entry point for a [SignUpStepForm].
 */
public class SignUpStepFormActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the launching intent.
        dispatchIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        dispatchIntent(intent);
    }

    /**
     * Shared by onCreate and onNewIntent, so a new activity and a reused one run the same binding.
     */
    private void dispatchIntent(Intent intent) {
        SignUpStepController signUpStepHost = getSignUpStepHost();
        IntentArguments intentArguments = IntentArguments.parse(intent);
        signUpStepHost.bindStep(intentArguments);
    }

    private SignUpStepController getSignUpStepHost() {
        // The view component is cast to ViewHostContainer and its host to SignUpStepController;
        // both are checked with requireNonNull, so a missing component or host throws
        // NullPointerException.
        return (SignUpStepController) ObjectHelper.ensure(Objects.requireNonNull(((ViewHostContainer) ObjectHelper.ensure(Objects.requireNonNull(getViewObjectGraph().getViewComponent()))).getViewHost()));
    }
}
