/*
 * Supplies a LiveEventRefreshViewHost.ViewHolder by passing a View and Resources from held
 * providers to its constructor, which looks up the SwipeRefreshLayout and sets its colour scheme.
 */
package com.twitter.aeromod.liveevent.landing.refresh;

import android.content.res.Resources;
import android.view.View;

import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventRefreshViewHost_ViewHolder_Factory implements Provider3<LiveEventRefreshViewHost.ViewHolder> {
    private Provider<View> viewProvider;
    private Provider<Resources> resourcesProvider;

    public static LiveEventRefreshViewHost.ViewHolder newInstance(View view, Resources resources) {
        return new LiveEventRefreshViewHost.ViewHolder(view, resources);
    }

    @Override
    public LiveEventRefreshViewHost.ViewHolder get() {
        // Each get builds a new holder over whatever View the provider returns.
        return newInstance(viewProvider.get(), resourcesProvider.get());
    }
}
