/*
 * Wraps a Material AppBarLayout in an AppBarLayoutWrapper: get fetches the layout from its
 * provider and create passes it to the wrapper's constructor, which yields the input that the
 * scroll-away controller takes.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppBarLayoutWrapper;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/** A {@link InstanceFactory} for {@link AppBarLayoutWrapper}. */
public final class LiveEventScrollAwayViewDelegate_Factory
    implements InstanceFactory<AppBarLayoutWrapper> {

  private InstanceProvider<AppBarLayout> appBarLayoutProvider;

  public static AppBarLayoutWrapper create(AppBarLayout appBarLayout) {
    return new AppBarLayoutWrapper(appBarLayout);
  }

  @Override
  public AppBarLayoutWrapper get() {
    return create(appBarLayoutProvider.get());
  }
}
