/*
 * Builds HeroController.HeroViews from a provided root View: get fetches the view and create hands
 * it to the HeroViews constructor, giving one new holder per call.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import android.view.View;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/** A {@link InstanceFactory} for {@link HeroController.HeroViews}. */
public final class HeroContainerViewHost_ViewHolder_Factory implements InstanceFactory<HeroController.HeroViews> {

  private InstanceProvider<View> viewProvider;

  public static HeroController.HeroViews create(View view) {
    return new HeroController.HeroViews(view);
  }

  @Override
  public HeroController.HeroViews get() {
    return create(viewProvider.get());
  }
}
