/*
 * Supplies the placeholder CharSequence from Resources through
 * InlineComposerModule.placeholderText. A null text throws NullPointerException, so callers of
 * get() always receive a non-null value.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.content.res.Resources;

import unnamed.DependencyProvider;
import unnamed.InlineComposerModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_InlineComposerSubgraph_SSM_Private_Provide5Factory
        implements ObjectFactory<CharSequence> {
    private DependencyProvider<Resources> resources;

    public static CharSequence create(Resources resources) {
        return Preconditions.checkNotNull(InlineComposerModule.placeholderText(resources));
    }

    @Override
    public CharSequence get() {
        return create(resources.get());
    }
}
