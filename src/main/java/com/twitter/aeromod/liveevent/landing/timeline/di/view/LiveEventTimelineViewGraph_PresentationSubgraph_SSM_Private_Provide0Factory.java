package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import unnamed.ArgumentResult;
import unnamed.ArgumentResultFactory;
import unnamed.Provider3;
import dagger.internal.Preconditions;

/**
 * Takes no inputs. Each get() calls ArgumentResultFactory.provide() again, so callers share no
 * result through this factory.
 */
public final class LiveEventTimelineViewGraph_PresentationSubgraph_SSM_Private_Provide0Factory implements Provider3<ArgumentResult> {
    public static ArgumentResult provide() {
        return Preconditions.checkNotNull(ArgumentResultFactory.provide());
    }

    @Override
    public ArgumentResult get() {
        return provide();
    }
}
