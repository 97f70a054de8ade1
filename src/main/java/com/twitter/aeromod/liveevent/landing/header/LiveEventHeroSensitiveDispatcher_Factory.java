/*
 * Supplies a new ActionPromptViewModel on each get by calling its no-argument constructor through
 * create, so no providers are needed.
 */
package com.twitter.aeromod.liveevent.landing.header;

import unnamed.ActionPromptViewModel;
import unnamed.InstanceFactory;

/**
 * A {@link InstanceFactory}
 * for {@link ActionPromptViewModel}.
 *
 */
public final class LiveEventHeroSensitiveDispatcher_Factory implements InstanceFactory<ActionPromptViewModel> {

  @Override
  public ActionPromptViewModel get() {
    return create();
  }

  public static ActionPromptViewModel create() {
    return new ActionPromptViewModel();
  }
}
