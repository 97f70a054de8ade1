/*
 * Wraps a ClosedCaptionsSource in a new SubscriptionBridge on each get(), reading the source from
 * its provider at call time; newInstance builds one from a source already at hand.
 */
package com.twitter.aeromod.liveevent.dock;

import unnamed.ClosedCaptionsSource;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SubscriptionBridge;

public final class LiveEventDockClosedCaptionsController_Factory implements Provider3<SubscriptionBridge> {
	private Provider<ClosedCaptionsSource> captionsSourceProvider;

	public static SubscriptionBridge newInstance(ClosedCaptionsSource captionsSource) {
		return new SubscriptionBridge(captionsSource);
	}

	@Override
	public SubscriptionBridge get() {
		return newInstance(captionsSourceProvider.get());
	}
}
