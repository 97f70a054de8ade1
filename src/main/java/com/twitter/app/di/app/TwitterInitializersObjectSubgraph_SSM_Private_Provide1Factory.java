/*
 * Builds Initializers from a Context. get() reads the current value of the context provider and
 * hands it to the static provideInitializers, which calls InitializersModule.create and throws
 * NullPointerException on a null result.
 */
package com.twitter.app.di.app;

import android.content.Context;

import unnamed.Initializers;
import unnamed.InitializersModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwitterInitializersObjectSubgraph_SSM_Private_Provide1Factory implements ObjectFactory<Initializers> {
    private Provider<Context> contextProvider;

    public TwitterInitializersObjectSubgraph_SSM_Private_Provide1Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Initializers get() {
        // The context provider is queried on every get() call, not once at construction.
        return provideInitializers(this.contextProvider.get());
    }

    public static Initializers provideInitializers(Context context) {
        return Preconditions.checkNotNull(InitializersModule.create(context));
    }
}
