/*
 * Creates a LiveEventLauncher on each get() from five dependencies: the live event configuration,
 * an event dispatcher, a compose launcher, an activity host and an Android Handler, each read from
 * its provider at call time. newInstance passes its arguments on in declaration order, so that
 * order must stay in step with the LiveEventLauncher constructor.
 */
package com.twitter.aeromod.liveevent.dock;

import android.os.Handler;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.ActivityHost;
import unnamed.ComposeLauncher;
import unnamed.EventDispatcher3;
import unnamed.LiveEventLauncher;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventDockClickListenerHelper_Factory implements Provider3<LiveEventLauncher> {
	private Provider<LiveEventConfiguration> configProvider;
	private Provider<EventDispatcher3> dockProvider;
	private Provider<ComposeLauncher> trackerProvider;
	private Provider<ActivityHost> sinkProvider;
	private Provider<Handler> handlerProvider;

	public static LiveEventLauncher newInstance(LiveEventConfiguration LiveEventConfiguration, EventDispatcher3 handler, ComposeLauncher trackerProvider, ActivityHost sinkProvider, Handler handlerProvider) {
		return new LiveEventLauncher(LiveEventConfiguration, handler, trackerProvider, sinkProvider, handlerProvider);
	}

	@Override
	public LiveEventLauncher get() {
		return newInstance(configProvider.get(), dockProvider.get(), trackerProvider.get(), sinkProvider.get(), handlerProvider.get());
	}
}
