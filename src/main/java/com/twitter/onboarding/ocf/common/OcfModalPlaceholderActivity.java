/*
 * Hosts a modal onboarding flow. onCreate builds an OcfContentPresenter from the saved bundle, the
 * flow arguments held by the view object graph and a LocaleManager. New intents, resume and state
 * saving are then forwarded to that presenter, so onCreate must have run before those callbacks
 * dereference it.
 */
package com.twitter.onboarding.ocf.common;

import android.content.Intent;
import android.os.Bundle;

import com.twitter.onboarding.ocf.common.di.view.OcfModalPlaceholderViewObjectGraph;

import unnamed.ActivityBase;
import unnamed.LocaleManager;
import unnamed.OcfContentPresenter;
import unnamed.ModalActivityMarker;

public class OcfModalPlaceholderActivity extends ActivityBase implements ModalActivityMarker {
    private OcfContentPresenter flowHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flowHost = new OcfContentPresenter(this, savedInstanceState,
            this.<OcfModalPlaceholderViewObjectGraph>getViewObjectGraph().getFlowArguments(),
            new LocaleManager(getApplicationContext()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        flowHost.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        flowHost.onShow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves the activity
        // state.
        flowHost.saveState(outState);
        super.onSaveInstanceState(outState);
    }

}
