/*
 * Creates a LiveEventTimelineViewHolder from a View and the Resources. On each get() call it
 * fetches the view first and the resources second from their Provider4 fields, then passes both
 * through the static newInstance to the constructor.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import android.content.res.Resources;
import android.view.View;

import unnamed.LiveEventTimelineViewHolder;
import javax.inject.Provider;
import unnamed.Provider4;

public final class LiveEventTimelineViewHolder_Factory implements Provider<LiveEventTimelineViewHolder> {
  private Provider4<View> viewProvider;

  private Provider4<Resources> resourcesProvider;

  @Override
  public LiveEventTimelineViewHolder get() {
    return newInstance(viewProvider.get(), resourcesProvider.get());
  }

  public static LiveEventTimelineViewHolder newInstance(View view, Resources resources) {
    return new LiveEventTimelineViewHolder(view, resources);
  }
}
