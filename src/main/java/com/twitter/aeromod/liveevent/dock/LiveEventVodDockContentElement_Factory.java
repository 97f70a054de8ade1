/*
 * Creates an InflatingViewHolder for the dock from a Context, a drag touch listener, a parent
 * ViewGroup and haptic feedback settings, reading all four providers on each get(). It takes the
 * same inputs as LiveEventDockContentElement_Factory minus the caption style provider.
 */
package com.twitter.aeromod.liveevent.dock;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.DragTouchListener;
import unnamed.InflatingViewHolder;
import unnamed.HapticFeedbackSettings;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventVodDockContentElement_Factory implements Provider3<InflatingViewHolder> {
	private Provider<Context> contextProvider;
	private Provider<DragTouchListener> firstProvider;
	private Provider<ViewGroup> groupProvider;
	private Provider<HapticFeedbackSettings> thirdProvider;

	public static InflatingViewHolder newInstance(Context context, DragTouchListener dragTouchListener, ViewGroup viewGroup, HapticFeedbackSettings hapticFeedbackSettings) {
		return new InflatingViewHolder(context, dragTouchListener, viewGroup, hapticFeedbackSettings);
	}

	@Override
	public InflatingViewHolder get() {
		return newInstance(contextProvider.get(), firstProvider.get(), groupProvider.get(), thirdProvider.get());
	}
}
