/*
 * Creates LiveEventAttributionFactoryImpl from an Android Context and a TweetDetailSource, each
 * pulled from its provider when get() runs.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import android.content.Context;

import unnamed.TweetDetailSource;
import unnamed.InjectionFactory;
import unnamed.LiveEventAttributionFactoryImpl;
import unnamed.InjectionProvider;

public final class LiveEventAttributionFactoryImpl_Factory implements InjectionFactory<LiveEventAttributionFactoryImpl> {
    private InjectionProvider<Context> contextProvider;
    private InjectionProvider<TweetDetailSource> tweetDetailSourceProvider;

    /**
     * The first parameter holds a resolved Context, not a provider, despite its name. Both values
     * go to the constructor unchanged.
     */
    public static LiveEventAttributionFactoryImpl newInstance(Context contextProvider, TweetDetailSource tweetDetailSource) {
        return new LiveEventAttributionFactoryImpl(contextProvider, tweetDetailSource);
    }

    @Override public LiveEventAttributionFactoryImpl get() {
        return newInstance(contextProvider.get(), tweetDetailSourceProvider.get());
    }
}
