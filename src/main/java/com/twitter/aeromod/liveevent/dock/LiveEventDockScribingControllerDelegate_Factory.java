/*
 * Creates a LiveEventDockScribingControllerDelegate from the video info and the live event
 * configuration. get() reads both providers on each call, so each call returns a new delegate;
 * newInstance skips the providers and takes the two values directly.
 */
package com.twitter.aeromod.liveevent.dock;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventDockScribingControllerDelegate;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.VideoInfo;

public final class LiveEventDockScribingControllerDelegate_Factory implements Provider3<LiveEventDockScribingControllerDelegate> {
	private Provider<VideoInfo> scribeProvider;
	private Provider<LiveEventConfiguration> configProvider;

	public static LiveEventDockScribingControllerDelegate newInstance(VideoInfo videoInfo, LiveEventConfiguration LiveEventConfiguration) {
		return new LiveEventDockScribingControllerDelegate(videoInfo, LiveEventConfiguration);
	}

	@Override
	public LiveEventDockScribingControllerDelegate get() {
		return newInstance(scribeProvider.get(), configProvider.get());
	}
}
