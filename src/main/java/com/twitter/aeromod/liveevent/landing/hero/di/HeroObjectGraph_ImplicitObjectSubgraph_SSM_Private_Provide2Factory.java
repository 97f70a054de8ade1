/*
 * Provides the ViewLifecycle2 for the hero graph by passing the resolved ActivityLifecycleEvents
 * to HeroModule.provideLifecycle. A null result from the module throws a NullPointerException
 * instead of being returned.
 */
package com.twitter.aeromod.liveevent.landing.hero.di;

import unnamed.ActivityLifecycleEvents;
import unnamed.HeroModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.ViewLifecycle2;

public final class HeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide2Factory implements Provider3<ViewLifecycle2> {
   private Provider<ActivityLifecycleEvents> lifecycleEventsProvider;

   public static ViewLifecycle2 provide(ActivityLifecycleEvents lifecycleEvents) {
      return Preconditions.checkNotNull(HeroModule.provideLifecycle(lifecycleEvents));
   }

   @Override
   public ViewLifecycle2 get() {
      return provide(this.lifecycleEventsProvider.get());
   }
}
