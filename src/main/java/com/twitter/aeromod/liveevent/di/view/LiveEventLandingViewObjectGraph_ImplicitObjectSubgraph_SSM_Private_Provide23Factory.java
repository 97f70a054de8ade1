/*
 * Supplies a LandingState from LiveEventLandingModule.landingState() with no inputs. The static
 * create() and get() behave the same, and a null result throws NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import unnamed.LandingState;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide23Factory
        implements ObjectFactory<LandingState> {
    public static LandingState create() {
        return Preconditions.checkNotNull(LiveEventLandingModule.landingState());
    }

    @Override
    public LandingState get() {
        return create();
    }
}
