/*
 * Builds TimelineTabCustomizationHelper instances. The helper takes no dependencies, so get()
 * simply delegates to newInstance, which returns a new object on each call.
 */
package com.twitter.aeromod.liveevent.landing.timeline.tabcustomizer;

import unnamed.Provider3;
import unnamed.TimelineTabCustomizationHelper;

public final class TimelineTabCustomizationHelper_Factory implements Provider3<TimelineTabCustomizationHelper> {
  public static TimelineTabCustomizationHelper newInstance() {
    return new TimelineTabCustomizationHelper();
  }

  @Override
  public TimelineTabCustomizationHelper get() {
    return newInstance();
  }
}
