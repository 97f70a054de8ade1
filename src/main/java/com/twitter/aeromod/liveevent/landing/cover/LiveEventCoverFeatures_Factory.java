/*
 * Creates a new LiveEventCoverFeatures on each get(). The class takes no dependencies, so get()
 * just delegates to the no-argument newInstance.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import unnamed.LiveEventCoverFeatures;
import unnamed.InjectionFactory;

public final class LiveEventCoverFeatures_Factory implements InjectionFactory<LiveEventCoverFeatures> {
    @Override public LiveEventCoverFeatures get() {
        return newInstance();
    }

    public static LiveEventCoverFeatures newInstance() {
        return new LiveEventCoverFeatures();
    }

}
