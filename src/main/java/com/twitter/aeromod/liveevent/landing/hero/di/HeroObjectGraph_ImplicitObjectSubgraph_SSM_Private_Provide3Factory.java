/*
 * Provides ActivityLifecycleEvents by passing an ActivityLifecycleEvents from its own provider,
 * together with the Activity, to HeroModule.provideActivityLifecycle. Both inputs are resolved on
 * each get, and a null result from the module throws a NullPointerException.
 */
package com.twitter.aeromod.liveevent.landing.hero.di;

import android.app.Activity;

import unnamed.ActivityLifecycleEvents;
import unnamed.HeroModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class HeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide3Factory implements Provider3<ActivityLifecycleEvents> {
   private Provider<ActivityLifecycleEvents> lifecycleEventsProvider;
   private Provider<Activity> activityProvider;

   public static ActivityLifecycleEvents provide(ActivityLifecycleEvents lifecycleEvents, Activity activity) {
      return Preconditions.checkNotNull(HeroModule.provideActivityLifecycle(lifecycleEvents, activity));
   }

   @Override
   public ActivityLifecycleEvents get() {
      return provide(this.lifecycleEventsProvider.get(), this.activityProvider.get());
   }
}
