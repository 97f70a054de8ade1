/*
 * Creates a LiveEventCompositeDockClickListener that holds a primary and a secondary click
 * listener as Provider objects rather than as resolved instances. newInstance accepts such
 * providers directly, while get() builds them from its own provider fields.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.LazyProviders;
import unnamed.LiveEventCompositeDockClickListener;
import unnamed.PrimaryDockClickListener;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SecondaryDockClickListener;

public final class LiveEventCompositeDockClickListener_Factory implements Provider3<LiveEventCompositeDockClickListener> {
	private Provider<PrimaryDockClickListener> firstListenerProvider;
	private Provider<SecondaryDockClickListener> secondListenerProvider;

	/**
	 * Any Provider may be passed here; both go to the constructor as given.
	 */
	public static LiveEventCompositeDockClickListener newInstance(Provider<PrimaryDockClickListener> firstListener, Provider<SecondaryDockClickListener> secondListener) {
		return new LiveEventCompositeDockClickListener(firstListener, secondListener);
	}

	@Override
	public LiveEventCompositeDockClickListener get() {
		// get() calls neither provider itself. Each one is passed wrapped by LazyProviders.lazy to
		// fit the Provider parameters.
		return newInstance(LazyProviders.lazy(firstListenerProvider), LazyProviders.lazy(secondListenerProvider));
	}
}
