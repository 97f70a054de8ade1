/*
 * Turns the intent arguments into LiveEventTimelineArgs through IntentArgsExtractor.fromIntent.
 * Each get() reads the current IntentArgs2 from its provider and extracts again. A null extraction
 * throws NullPointerException from checkNotNull, so it never reaches consumers.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.retained;

import unnamed.IntentArgs2;
import unnamed.IntentArgsExtractor;
import unnamed.LiveEventTimelineArgs;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventTimelineRetainedGraph_ImplicitObjectSubgraph_SSM_Private_Provide1Factory implements Provider3<LiveEventTimelineArgs> {
    private Provider<IntentArgs2> intentArgsProvider;

    public static LiveEventTimelineArgs provide(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(IntentArgsExtractor.fromIntent(intentArgs));
    }

    @Override
    public LiveEventTimelineArgs get() {
        return provide(this.intentArgsProvider.get());
    }
}
