/*
 * Supplies the view object for the slate hero graph. get resolves a DataInjector and a parent
 * ViewGroup and passes them to SlateHeroModule.provideView, and checkNotNull turns a null result
 * into a NullPointerException, so callers never receive null.
 */
package com.twitter.aeromod.liveevent.landing.hero.di;

import android.view.ViewGroup;

import unnamed.DataInjector;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.SlateHeroModule;

public final class SlateHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide1Factory implements Provider3<Object> {
   private Provider<DataInjector> dataInjectorProvider;
   private Provider<ViewGroup> groupProvider;

   public static Object provide(DataInjector dataInjector, ViewGroup group) {
      return Preconditions.checkNotNull(SlateHeroModule.provideView(dataInjector, group));
   }

   @Override
   public Object get() {
      return provide(this.dataInjectorProvider.get(), this.groupProvider.get());
   }
}
