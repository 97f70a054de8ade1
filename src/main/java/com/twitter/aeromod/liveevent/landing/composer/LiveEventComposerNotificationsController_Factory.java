/*
 * Supplies LiveEventComposerNotificationsController objects. get() reads the Android Resources, a
 * DataViewFactory and an ActivityArgsIntentFactory from their providers and forwards them through
 * newInstance to the controller's constructor.
 */
package com.twitter.aeromod.liveevent.landing.composer;

import android.content.res.Resources;

import unnamed.LiveEventComposerNotificationsController;
import unnamed.ActivityArgsIntentFactory;
import unnamed.DataViewFactory;
import unnamed.InjectionFactory;
import unnamed.InjectionProvider;

public final class LiveEventComposerNotificationsController_Factory
        implements InjectionFactory<LiveEventComposerNotificationsController> {
    private InjectionProvider<Resources> resourcesProvider;
    private InjectionProvider<DataViewFactory> dataViewFactoryProvider;
    private InjectionProvider<ActivityArgsIntentFactory> intentFactoryProvider;

    public static LiveEventComposerNotificationsController newInstance(
            Resources resources,
            DataViewFactory dataViewFactory,
            ActivityArgsIntentFactory intentFactory) {
        return new LiveEventComposerNotificationsController(resources, dataViewFactory, intentFactory);
    }

    @Override public LiveEventComposerNotificationsController get() {
        // A new controller is built on every call, with the three providers read in constructor
        // order: resources, data view factory, then intent factory.
        return newInstance(resourcesProvider.get(), dataViewFactoryProvider.get(), intentFactoryProvider.get());
    }
}
