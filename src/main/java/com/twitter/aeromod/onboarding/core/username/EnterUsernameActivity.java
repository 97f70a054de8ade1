/*
 * Activity that, when a new intent arrives, parses it into IntentArguments and passes only the
 * step input to the EnterUsernameViewHost. That host is found through the view graph's
 * ViewHostContainer.
 */
package com.twitter.aeromod.onboarding.core.username;

import android.content.Intent;

import com.twitter.onboarding.ocf.username.EnterUsernameViewHost;

import unnamed.ActivityBase;
import unnamed.IntentArguments;
import java.util.Objects;
import unnamed.ObjectHelper;
import unnamed.ViewHostContainer;

/**
 * Entry point for the enter-username step.
 */
public class EnterUsernameActivity extends ActivityBase {

    private EnterUsernameViewHost getUsernameViewHost() {
        // The view component is cast to ViewHostContainer and its view host to
        // EnterUsernameViewHost; a null view component throws NullPointerException, and a wrong
        // type throws ClassCastException.
        return (EnterUsernameViewHost) ObjectHelper.ensure(((ViewHostContainer) ObjectHelper.ensure(Objects.requireNonNull(getViewObjectGraph().getViewComponent()))).getViewHost());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super.onNewIntent runs first, then the parsed step input is bound.
        getUsernameViewHost().bindStep(IntentArguments.parse(intent).getStepInput());
    }
}
