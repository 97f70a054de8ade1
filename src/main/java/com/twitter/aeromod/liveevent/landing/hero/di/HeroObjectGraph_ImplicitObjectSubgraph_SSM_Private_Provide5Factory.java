/*
 * Provides a CompletableSubject from HeroModule.provideSubject with no inputs; get only delegates
 * to provide, which rejects a null result with a NullPointerException.
 */
package com.twitter.aeromod.liveevent.landing.hero.di;

import io.reactivex.subjects.CompletableSubject;
import unnamed.HeroModule;
import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class HeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide5Factory implements Provider3<CompletableSubject> {
   public static CompletableSubject provide() {
      return Preconditions.checkNotNull(HeroModule.provideSubject());
   }

   @Override
   public CompletableSubject get() {
      return provide();
   }
}
