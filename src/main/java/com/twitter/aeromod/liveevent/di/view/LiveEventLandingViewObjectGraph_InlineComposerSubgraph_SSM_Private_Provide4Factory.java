/*
 * Creates an InlineComposerController from the Activity through
 * InlineComposerModule.inlineComposerController. The result is null-checked.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;

import unnamed.DependencyProvider;
import unnamed.InlineComposerController;
import unnamed.InlineComposerModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_InlineComposerSubgraph_SSM_Private_Provide4Factory
        implements ObjectFactory<InlineComposerController> {
    private DependencyProvider<Activity> activity;

    public static InlineComposerController create(Activity activity) {
        return Preconditions.checkNotNull(InlineComposerModule.inlineComposerController(activity));
    }

    @Override
    public InlineComposerController get() {
        // The activity provider is consulted on each call, and nothing here keeps a controller
        // between calls.
        return create(activity.get());
    }
}
