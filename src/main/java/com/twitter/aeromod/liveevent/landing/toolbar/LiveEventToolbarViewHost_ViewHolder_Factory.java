/*
 * Builds LiveEventToolbarViewHost.ViewHolder instances from a View and a
 * FadeOnScrollToolbarBehavior.
 */
package com.twitter.aeromod.liveevent.landing.toolbar;

import android.view.View;

import com.twitter.ui.navigation.toolbar.fadeonscroll.FadeOnScrollToolbarBehavior;

import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventToolbarViewHost_ViewHolder_Factory implements Provider3<LiveEventToolbarViewHost.ViewHolder> {
  private Provider<View> viewProvider;

  private Provider<FadeOnScrollToolbarBehavior> behaviorProvider;

  public static LiveEventToolbarViewHost.ViewHolder newInstance(View view,
      FadeOnScrollToolbarBehavior behavior) {
    // Constructing the holder installs the behavior on the view's layout params at once, so the
    // view must already carry CoordinatorLayout params.
    return new LiveEventToolbarViewHost.ViewHolder(view, behavior);
  }

  @Override
  public LiveEventToolbarViewHost.ViewHolder get() {
    return newInstance(viewProvider.get(), behaviorProvider.get());
  }
}
