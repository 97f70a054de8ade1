/*
 * Creates a new HeroScrollProgressTracker on each get() from the scroll source and the live event
 * configuration, each read from its provider at call time. newInstance builds one directly from
 * supplied values without touching the providers.
 */
package com.twitter.aeromod.liveevent.dock;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.HeroScrollProgressTracker;
import unnamed.HeroScrollSource;
import unnamed.Provider3;
import javax.inject.Provider;

public final class HeroScrollProgressTracker_Factory implements Provider3<HeroScrollProgressTracker> {
	private Provider<HeroScrollSource> trackerDataProvider;
	private Provider<LiveEventConfiguration> eventConfigProvider;

	public static HeroScrollProgressTracker newInstance(HeroScrollSource scrollSource, LiveEventConfiguration LiveEventConfiguration) {
		return new HeroScrollProgressTracker(scrollSource, LiveEventConfiguration);
	}

	@Override
	public HeroScrollProgressTracker get() {
		return newInstance(trackerDataProvider.get(), eventConfigProvider.get());
	}
}
