/*
 * Builds a CtaPresenter from the Activity, a TweetDetailSource and a View with
 * LiveEventLandingModule.ctaPresenter. A null result is rejected with NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;
import android.view.View;

import unnamed.CtaPresenter;
import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.TweetDetailSource;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide28Factory
        implements ObjectFactory<CtaPresenter> {
    private DependencyProvider<Activity> activity;

    private DependencyProvider<TweetDetailSource> tweetDetailSource;

    private DependencyProvider<View> view;

    public static CtaPresenter create(Activity activity, TweetDetailSource tweetDetailSource, View view) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.ctaPresenter(activity, tweetDetailSource, view));
    }

    @Override
    public CtaPresenter get() {
        // Each call resolves all three providers anew, in the order activity, source, view, so
        // this factory does not share presenters between calls.
        return create(activity.get(), tweetDetailSource.get(), view.get());
    }
}
