/*
 * Supplies an InitializerRunner.InitializerObserver. get() reads the Context right away but hands
 * over the listener provider and the no-op observer provider wrapped as lazy values. The static
 * method passes all three to InitializersModule.createWithListeners. If that call returns null,
 * Preconditions.checkNotNull throws NullPointerException instead of letting null into the graph.
 */
package com.twitter.app.di.app;

import android.content.Context;

import unnamed.InitializerListener;
import unnamed.InitializerRunner;
import unnamed.InitializersModule;
import unnamed.LazyValue;
import unnamed.ObjectFactory;
import unnamed.ProviderLazy;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwitterInitializersObjectSubgraph_SSM_Private_Provide2Factory implements ObjectFactory<InitializerRunner.InitializerObserver> {
    private Provider<Context> contextProvider;
    private Provider<InitializerListener> listenerProvider;
    private Provider<InitializerRunner.NoOpInitializerObserver> extraProvider;

    public TwitterInitializersObjectSubgraph_SSM_Private_Provide2Factory(Provider<Context> contextProvider, Provider<InitializerListener> listenerProvider, Provider<InitializerRunner.NoOpInitializerObserver> extraProvider) {
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public InitializerRunner.InitializerObserver get() {
        // Neither listenerProvider nor extraProvider has get() called here. Each is wrapped by
        // ProviderLazy.lazy, so creating those objects is left to whatever code later reads the
        // LazyValue.
        return provideInitializersWithListeners(this.contextProvider.get(), ProviderLazy.lazy(this.listenerProvider), ProviderLazy.lazy(this.extraProvider));
    }

    /**
     * The otherObserverProvider parameter receives the lazy value built from extraProvider in
     * get().
     */
    public static InitializerRunner.InitializerObserver provideInitializersWithListeners(Context context, LazyValue<InitializerListener> listenerProvider, LazyValue<InitializerRunner.NoOpInitializerObserver> otherObserverProvider) {
        return Preconditions.checkNotNull(InitializersModule.createWithListeners(context, listenerProvider, otherObserverProvider));
    }
}
