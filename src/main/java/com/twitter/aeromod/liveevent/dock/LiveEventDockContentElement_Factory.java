/*
 * Creates a LiveEventDockContentElement from an Android Context, a drag touch listener, a parent
 * ViewGroup, haptic feedback settings and a caption style provider. get() reads each of the five
 * providers once per call and builds a new element, while newInstance does the same from supplied
 * values; the argument order follows the constructor.
 */
package com.twitter.aeromod.liveevent.dock;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.CaptionStyleProvider;
import unnamed.DragTouchListener;
import unnamed.HapticFeedbackSettings;
import unnamed.LiveEventDockContentElement;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventDockContentElement_Factory implements Provider3<LiveEventDockContentElement> {
	private Provider<Context> contextProvider;
	private Provider<DragTouchListener> firstProvider;
	private Provider<ViewGroup> groupProvider;
	private Provider<HapticFeedbackSettings> thirdProvider;
	private Provider<CaptionStyleProvider> fourthProvider;

	public static LiveEventDockContentElement newInstance(Context context, DragTouchListener dragTouchListener, ViewGroup viewGroup, HapticFeedbackSettings hapticFeedbackSettings, CaptionStyleProvider captionStyleProvider) {
		return new LiveEventDockContentElement(context, dragTouchListener, viewGroup, hapticFeedbackSettings, captionStyleProvider);
	}

	@Override
	public LiveEventDockContentElement get() {
		return newInstance(contextProvider.get(), firstProvider.get(), groupProvider.get(), thirdProvider.get(), fourthProvider.get());
	}
}
