package com.twitter.app.di.app;

import android.content.Context;

import unnamed.InitializerListener;
import unnamed.InitializerRunner;
import unnamed.InitializersModule;
import unnamed.LazyValue;
import unnamed.ObjectFactory;
import unnamed.ProviderLazy;
import unnamed.ProvisionChecks;
import unnamed.ValueProvider;

/**
 * Produces the observer through InitializersModule.createWithListeners; Provide1 produces
 * Initializers from the same module.
 */
public final class TwitterInitializersObjectSubgraph_SSM_Private_Provide2Factory implements ObjectFactory<InitializerRunner.InitializerObserver> {
    private ValueProvider<Context> contextProvider;
    private ValueProvider<InitializerListener> listenerProvider;
    private ValueProvider<InitializerRunner.NoOpInitializerObserver> extraProvider;

    public TwitterInitializersObjectSubgraph_SSM_Private_Provide2Factory(ValueProvider<Context> contextProvider, ValueProvider<InitializerListener> listenerProvider, ValueProvider<InitializerRunner.NoOpInitializerObserver> extraProvider) {
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public InitializerRunner.InitializerObserver get() {
        // Only the context is resolved here; listener and no-op observer stay wrapped, so get()
        // calls neither provider's get() itself.
        return provideInitializersWithListeners(this.contextProvider.get(), ProviderLazy.lazy(this.listenerProvider), ProviderLazy.lazy(this.extraProvider));
    }

    public static InitializerRunner.InitializerObserver provideInitializersWithListeners(Context context, LazyValue<InitializerListener> listenerProvider, LazyValue<InitializerRunner.NoOpInitializerObserver> otherObserverProvider) {
        return ProvisionChecks.checkNotNull(InitializersModule.createWithListeners(context, listenerProvider, otherObserverProvider));
    }
}
