/*
 * Builds the header ViewHolder from a provided root View: create passes the view to the ViewHolder
 * constructor, which looks up the header container inside it.
 */
package com.twitter.aeromod.liveevent.landing.header;

import android.view.View;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * A {@link InstanceFactory}
 * for {@link LiveEventHeaderViewHost.ViewHolder}.
 *
 */
public final class LiveEventHeaderViewHost_ViewHolder_Factory implements InstanceFactory<LiveEventHeaderViewHost.ViewHolder> {

  private InstanceProvider<View> viewProvider;

  public static LiveEventHeaderViewHost.ViewHolder create(View view) {
    return new LiveEventHeaderViewHost.ViewHolder(view);
  }

  @Override
  public LiveEventHeaderViewHost.ViewHolder get() {
    return create(viewProvider.get());
  }
}
