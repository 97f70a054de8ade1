/*
 * Builds a LiveEventVideoDockingController from six dependencies read from its providers on each
 * get(), so every call yields a new controller whose listener starts as NO_OP. The fourth argument
 * is accepted as Object and cast to DockingPreferencesProxy inside newInstance; the cast throws
 * ClassCastException for any other type, while get() passes the value from the proxy-typed
 * provider.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.DockItemRepository;
import unnamed.EventDispatcher3;
import unnamed.DockPermissionHelper;
import unnamed.LiveEventVideoDockFactory;
import unnamed.Provider3;
import unnamed.DestinationKey;
import javax.inject.Provider;

public final class LiveEventVideoDockingController_Factory implements Provider3<LiveEventVideoDockingController> {
	private Provider<DockItemRepository> firstProvider;
	private Provider<EventDispatcher3> phoneProvider;
	private Provider<DockPermissionHelper> thirdProvider;
	private Provider<LiveEventVideoDockingController.DockingPreferencesProxy> proxyProvider;
	private Provider<LiveEventVideoDockFactory> predicateProvider;
	private Provider<DestinationKey> configProvider;

	public static LiveEventVideoDockingController newInstance(DockItemRepository repository, EventDispatcher3 handler, DockPermissionHelper dockPermissionHelper, Object dockingPreferencesProxy, LiveEventVideoDockFactory dockFactory, DestinationKey destinationKey) {
		return new LiveEventVideoDockingController(repository, handler, dockPermissionHelper, (LiveEventVideoDockingController.DockingPreferencesProxy) dockingPreferencesProxy, dockFactory, destinationKey);
	}

	@Override
	public LiveEventVideoDockingController get() {
		return newInstance(firstProvider.get(), phoneProvider.get(), thirdProvider.get(), proxyProvider.get(), predicateProvider.get(), configProvider.get());
	}
}
