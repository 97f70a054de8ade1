/*
 * Builds SponsoredTimelineTabCustomizer instances by pairing a LayoutInflater with a
 * TimelineTabCustomizationHelper, both taken from their providers on each get() call.
 */
package com.twitter.aeromod.liveevent.landing.timeline.tabcustomizer;

import android.view.LayoutInflater;

import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SponsoredTimelineTabCustomizer;
import unnamed.TimelineTabCustomizationHelper;

public final class SponsoredTimelineTabCustomizer_Factory implements Provider3<SponsoredTimelineTabCustomizer> {
  private Provider<LayoutInflater> inflaterProvider;

  private Provider<TimelineTabCustomizationHelper> helperProvider;

  /**
   * Lets callers that already hold both dependencies build the customizer without going through
   * the providers.
   */
  public static SponsoredTimelineTabCustomizer newInstance(LayoutInflater inflater,
      TimelineTabCustomizationHelper helper) {
    return new SponsoredTimelineTabCustomizer(inflater, helper);
  }

  @Override
  public SponsoredTimelineTabCustomizer get() {
    return newInstance(inflaterProvider.get(), helperProvider.get());
  }
}
