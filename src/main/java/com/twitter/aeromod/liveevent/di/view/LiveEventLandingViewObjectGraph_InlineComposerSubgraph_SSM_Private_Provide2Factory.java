package com.twitter.aeromod.liveevent.di.view;

import android.view.View;

import unnamed.InlineComposerModule;
import unnamed.ObjectFactory;

/**
 * Unlike its sibling factories, this returns the View without passing it through
 * Preconditions.checkNotNull.
 */
public final class LiveEventLandingViewObjectGraph_InlineComposerSubgraph_SSM_Private_Provide2Factory
        implements ObjectFactory<View> {
    public static View create() {
        return InlineComposerModule.inlineComposerView();
    }

    @Override
    public View get() {
        return create();
    }
}
