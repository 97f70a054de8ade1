/*
 * Builds a ChoicePresenter from a ToggleViewPair through LiveEventLandingModule.choicePresenter.
 * The pair type is the one the provide-31 factory assembles, and a null presenter throws
 * NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import unnamed.ChoicePresenter;
import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.ToggleViewPair;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide30Factory
        implements ObjectFactory<ChoicePresenter> {
    private DependencyProvider<ToggleViewPair> toggleViewPair;

    public static ChoicePresenter create(ToggleViewPair toggleViewPair) {
        return Preconditions.checkNotNull(LiveEventLandingModule.choicePresenter(toggleViewPair));
    }

    @Override
    public ChoicePresenter get() {
        return create(toggleViewPair.get());
    }
}
