/*
 * Builds a LiveEventFragmentPagerAdapter from a FragmentActivity and a
 * LiveEventTimelineViewHolder. On each get() call, it fetches both values from their Provider4
 * fields and passes them through the static newInstance.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import androidx.fragment.app.FragmentActivity;

import unnamed.LiveEventFragmentPagerAdapter;
import unnamed.LiveEventTimelineViewHolder;
import javax.inject.Provider;
import unnamed.Provider4;

public final class LiveEventFragmentPagerAdapter_Factory implements Provider<LiveEventFragmentPagerAdapter> {
  private Provider4<FragmentActivity> fragmentProvider;

  private Provider4<LiveEventTimelineViewHolder> viewHolderProvider;

  @Override
  public LiveEventFragmentPagerAdapter get() {
    return newInstance(fragmentProvider.get(), viewHolderProvider.get());
  }

  /**
   * Because this method is static and uses no fields, a caller that already holds both objects can
   * build the adapter directly.
   */
  public static LiveEventFragmentPagerAdapter newInstance(FragmentActivity fragment, LiveEventTimelineViewHolder viewHolder) {
    return new LiveEventFragmentPagerAdapter(fragment, viewHolder);
  }
}
