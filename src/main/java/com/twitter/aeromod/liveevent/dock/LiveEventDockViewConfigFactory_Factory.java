/*
 * Supplies a new LiveEventDockViewConfigFactory on every get(); it takes no dependencies, so
 * newInstance needs no arguments.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.LiveEventDockViewConfigFactory;
import unnamed.Provider3;

public final class LiveEventDockViewConfigFactory_Factory implements Provider3<LiveEventDockViewConfigFactory> {
	public static LiveEventDockViewConfigFactory newInstance() {
		return new LiveEventDockViewConfigFactory();
	}

	@Override
	public LiveEventDockViewConfigFactory get() {
		return newInstance();
	}
}
