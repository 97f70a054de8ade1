/*
 * Creates a new HeroScrollDockHandler on each get(), pairing the docking controller and the event
 * page configuration read from its two providers at that moment. The static newInstance builds one
 * directly from values already in hand.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.EventPageConfiguration;
import unnamed.HeroScrollDockHandler;
import unnamed.Provider3;
import javax.inject.Provider;

public final class HeroScrollDockHandler_Factory implements Provider3<HeroScrollDockHandler> {
	private Provider<LiveEventVideoDockingController> handlerProvider;
	private Provider<EventPageConfiguration> configProvider;

	public static HeroScrollDockHandler newInstance(LiveEventVideoDockingController videoDockController, EventPageConfiguration eventPageConfiguration) {
		return new HeroScrollDockHandler(videoDockController, eventPageConfiguration);
	}

	@Override
	public HeroScrollDockHandler get() {
		return newInstance(handlerProvider.get(), configProvider.get());
	}
}
