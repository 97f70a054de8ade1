package com.twitter.aeromod.liveevent.landing.cover;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import unnamed.InjectionFactory;
import unnamed.InjectionProvider;

/**
 * Each get() creates a new DialogController from the FragmentManager instance and the resources. The parameters
 * are resolved values despite their Provider names.
 */
public final class LiveEventSensitiveDialogController_DialogController_Factory implements
        InjectionFactory<LiveEventSensitiveDialogController.DialogController> {
    private InjectionProvider<FragmentManager> fragmentManagerProvider;
    private InjectionProvider<Resources> resourcesProvider;

    public static LiveEventSensitiveDialogController.DialogController newInstance(FragmentManager fragmentManagerProvider,
            Resources resourcesProvider) {
        return new LiveEventSensitiveDialogController.DialogController(fragmentManagerProvider, resourcesProvider);
    }

    @Override public LiveEventSensitiveDialogController.DialogController get() {
        return newInstance(fragmentManagerProvider.get(), resourcesProvider.get());
    }
}
