/*
 * Provides the cover's ViewHolder from a root View, the description formatter, the scribe logger
 * and Resources. The holder's constructor looks up its child views from the root and reads the
 * title margin dimension, so the root must already contain the cover layout when get() runs.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import android.content.res.Resources;
import android.view.View;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.LiveEventCoverDescriptionFormatter;
import unnamed.InjectionFactory;
import unnamed.InjectionProvider;

public final class LiveEventCoverViewHost_ViewHolder_Factory implements
        InjectionFactory<LiveEventCoverViewHost.ViewHolder> {
    private InjectionProvider<View> viewProvider;
    private InjectionProvider<LiveEventCoverDescriptionFormatter> formatterProvider;
    private InjectionProvider<LiveEventScribeLogger> scribeProvider;
    private InjectionProvider<Resources> resourcesProvider;

    /**
     * Parameter names end in Provider, but they carry resolved values.
     */
    public static LiveEventCoverViewHost.ViewHolder newInstance(View viewProvider, LiveEventCoverDescriptionFormatter formatterProvider, LiveEventScribeLogger scribeProvider, Resources resourcesProvider) {
        return new LiveEventCoverViewHost.ViewHolder(viewProvider, formatterProvider, scribeProvider, resourcesProvider);
    }

    @Override public LiveEventCoverViewHost.ViewHolder get() {
        return newInstance(viewProvider.get(), formatterProvider.get(), scribeProvider.get(), resourcesProvider.get());
    }
}
