/*
 * Supplies a new LiveEventVideoDockFactory on every get(); its constructor takes no dependencies,
 * so nothing is read from providers.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.LiveEventVideoDockFactory;
import unnamed.Provider3;

public final class LiveEventVideoDockFactory_Factory implements Provider3<LiveEventVideoDockFactory> {
	public static LiveEventVideoDockFactory newInstance() {
		return new LiveEventVideoDockFactory();
	}

	@Override
	public LiveEventVideoDockFactory get() {
		return newInstance();
	}
}
