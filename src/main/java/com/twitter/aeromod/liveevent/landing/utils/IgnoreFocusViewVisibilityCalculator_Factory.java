/*
 * Builds IgnoreFocusViewVisibilityCalculator instances. With no dependencies, get() delegates to
 * newInstance, and each call returns a new object.
 */
package com.twitter.aeromod.liveevent.landing.utils;

import unnamed.IgnoreFocusViewVisibilityCalculator;
import unnamed.Provider3;

public final class IgnoreFocusViewVisibilityCalculator_Factory implements Provider3<IgnoreFocusViewVisibilityCalculator> {
  @Override
  public IgnoreFocusViewVisibilityCalculator get() {
    return newInstance();
  }

  public static IgnoreFocusViewVisibilityCalculator newInstance() {
    return new IgnoreFocusViewVisibilityCalculator();
  }
}
