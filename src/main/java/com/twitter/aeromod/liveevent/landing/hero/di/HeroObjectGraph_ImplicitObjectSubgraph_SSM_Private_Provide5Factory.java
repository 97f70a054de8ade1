package com.twitter.aeromod.liveevent.landing.hero.di;

import unnamed.BehaviorSubject2;
import unnamed.HeroModule;
import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class HeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide5Factory implements Provider3<BehaviorSubject2> {
   public static BehaviorSubject2 provide() {
      // Takes no inputs; each get asks HeroModule for a subject.
      return Preconditions.checkNotNull(HeroModule.provideSubject());
   }

   @Override
   public BehaviorSubject2 get() {
      return provide();
   }
}
