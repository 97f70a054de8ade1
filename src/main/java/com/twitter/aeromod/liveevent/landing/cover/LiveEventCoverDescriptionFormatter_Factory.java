/*
 * Builds LiveEventCoverDescriptionFormatter from an Activity, a scribe logger, a completable
 * action and two deferred dependencies. get() reads three providers directly. It wraps the
 * navigator and tweet-detail providers with LazyProviders.of, so those two are handed over as
 * LazyInstance handles rather than as values.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import android.app.Activity;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.Navigator;
import unnamed.CompletableAction;
import unnamed.LiveEventCoverDescriptionFormatter;
import unnamed.LazyProviders;
import unnamed.TweetDetailSource;
import unnamed.LazyInstance;
import unnamed.InjectionFactory;
import unnamed.InjectionProvider;

public final class LiveEventCoverDescriptionFormatter_Factory implements
        InjectionFactory<LiveEventCoverDescriptionFormatter> {
    private InjectionProvider<Activity> activityProvider;
    private InjectionProvider<LiveEventScribeLogger> scribeProvider;
    private InjectionProvider<Navigator<?>> navigatorProvider;
    private InjectionProvider<TweetDetailSource> tweetDetailSourceProvider;
    private InjectionProvider<CompletableAction> completableActionProvider;

    public static LiveEventCoverDescriptionFormatter newInstance(Activity activity, LiveEventScribeLogger
            scribe, LazyInstance<Navigator<?>> navigatorProvider, LazyInstance<TweetDetailSource>
            tweetDetailSourceProvider, CompletableAction completableAction) {
        return new LiveEventCoverDescriptionFormatter(activity, scribe, navigatorProvider,
                tweetDetailSourceProvider, completableAction);
    }

    @Override public LiveEventCoverDescriptionFormatter get() {
        // Only activity, scribe and completableAction are obtained from their providers here. The
        // navigator and tweet detail source reach the formatter as LazyInstance wrappers around
        // their providers, matching the LazyInstance parameters of newInstance.
        return newInstance(activityProvider.get(), scribeProvider.get(), LazyProviders.of(navigatorProvider), LazyProviders.of(tweetDetailSourceProvider), completableActionProvider.get());
    }
}
