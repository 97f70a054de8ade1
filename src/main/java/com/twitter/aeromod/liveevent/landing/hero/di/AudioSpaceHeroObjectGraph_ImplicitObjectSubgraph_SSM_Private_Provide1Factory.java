/*
 * Supplies the view object for this hero graph. get resolves a DataInjector and a parent ViewGroup
 * and passes them to AudioSpaceHeroModule.provideView, and checkNotNull turns a null result into a
 * NullPointerException, so callers never receive null.
 */
package com.twitter.aeromod.liveevent.landing.hero.di;

import android.view.ViewGroup;

import unnamed.AudioSpaceHeroModule;
import unnamed.DataInjector;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AudioSpaceHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide1Factory implements Provider3<Object> {
   private Provider<DataInjector> dataInjectorProvider;
   private Provider<ViewGroup> groupProvider;

   public static Object provide(DataInjector dataInjector, ViewGroup group) {
      return Preconditions.checkNotNull(AudioSpaceHeroModule.provideView(dataInjector, group));
   }

   @Override
   public Object get() {
      return provide(this.dataInjectorProvider.get(), this.groupProvider.get());
   }
}
