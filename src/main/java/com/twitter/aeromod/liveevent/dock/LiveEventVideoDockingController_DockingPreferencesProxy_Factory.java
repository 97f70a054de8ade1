/*
 * Creates a DockingPreferencesProxy around the Preferences read from its provider on each get();
 * newInstance can reach the package-private proxy constructor because it sits in the same package.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.Preferences;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventVideoDockingController_DockingPreferencesProxy_Factory implements Provider3<LiveEventVideoDockingController.DockingPreferencesProxy> {
	private Provider<Preferences> preferencesProvider;

	public static LiveEventVideoDockingController.DockingPreferencesProxy newInstance(Preferences preferences) {
		return new LiveEventVideoDockingController.DockingPreferencesProxy(preferences);
	}

	@Override
	public LiveEventVideoDockingController.DockingPreferencesProxy get() {
		return newInstance(preferencesProvider.get());
	}
}
