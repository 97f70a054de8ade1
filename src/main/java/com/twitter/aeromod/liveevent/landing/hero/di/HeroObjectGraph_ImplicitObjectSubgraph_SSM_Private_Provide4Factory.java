/*
 * Turns a CompletableSubject into a CompletableAction through HeroModule.provideCompletable. get
 * resolves the subject on each call, and a null result throws a NullPointerException rather than
 * reaching callers.
 */
package com.twitter.aeromod.liveevent.landing.hero.di;

import io.reactivex.subjects.CompletableSubject;
import unnamed.CompletableAction;
import unnamed.HeroModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class HeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide4Factory implements Provider3<CompletableAction> {
   private Provider<CompletableSubject> subjectProvider;

   public static CompletableAction provide(CompletableSubject subject) {
      return Preconditions.checkNotNull(HeroModule.provideCompletable(subject));
   }

   @Override
   public CompletableAction get() {
      return provide(this.subjectProvider.get());
   }
}
