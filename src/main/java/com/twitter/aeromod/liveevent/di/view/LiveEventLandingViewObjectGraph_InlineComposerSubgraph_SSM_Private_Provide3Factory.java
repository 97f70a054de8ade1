/*
 * Passes a View through InlineComposerModule.wrapInlineView and null-checks the result. Unlike the
 * provide-2 factory, this one enforces non-null, so a null fails at once with
 * NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.view.View;

import unnamed.DependencyProvider;
import unnamed.InlineComposerModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_InlineComposerSubgraph_SSM_Private_Provide3Factory
        implements ObjectFactory<View> {
    private DependencyProvider<View> view;

    public static View create(View view) {
        return Preconditions.checkNotNull(InlineComposerModule.wrapInlineView(view));
    }

    @Override
    public View get() {
        return create(view.get());
    }
}
