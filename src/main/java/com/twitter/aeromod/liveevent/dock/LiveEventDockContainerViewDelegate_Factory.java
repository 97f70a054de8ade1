/*
 * Assembles a WindowController from six collaborators: the dock container host and listener, a
 * dock position provider, the Android WindowManager, fling constants and a safe area calculator.
 * get() reads each provider once per call and passes the values in the constructor's order, so
 * every call yields a new controller. newInstance performs the same construction for callers that
 * already hold the six values.
 */
package com.twitter.aeromod.liveevent.dock;

import android.view.WindowManager;

import unnamed.DockContainerHost;
import unnamed.DockContainerListener;
import unnamed.DockPositionProvider;
import unnamed.FlingConstants;
import unnamed.Provider3;
import unnamed.SafeAreaCalculator;
import unnamed.WindowController;
import javax.inject.Provider;

public final class LiveEventDockContainerViewDelegate_Factory implements Provider3<WindowController> {
	private Provider<DockContainerHost> firstProvider;
	private Provider<DockContainerListener> secondProvider;
	private Provider<DockPositionProvider> thirdProvider;
	private Provider<WindowManager> windowManagerProvider;
	private Provider<FlingConstants> fourthProvider;
	private Provider<SafeAreaCalculator> fifthProvider;

	public static WindowController newInstance(DockContainerHost containerHost, DockContainerListener containerListener, DockPositionProvider positionProvider, WindowManager windowManager, FlingConstants flingConstants, SafeAreaCalculator safeAreaCalculator) {
		return new WindowController(containerHost, containerListener, positionProvider, windowManager, flingConstants, safeAreaCalculator);
	}

	@Override
	public WindowController get() {
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), windowManagerProvider.get(), fourthProvider.get(), fifthProvider.get());
	}
}
