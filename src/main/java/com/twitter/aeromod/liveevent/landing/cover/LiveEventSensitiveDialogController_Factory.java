/*
 * Builds LiveEventSensitiveDialogController from seven dependencies, among them the nested
 * DialogController, the live event configuration, the video docking controller and a state
 * notifier. get() reads each provider once per call and passes the values to newInstance in
 * constructor order, so each call yields a new controller.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import android.content.res.Resources;

import com.twitter.aeromod.liveevent.dock.LiveEventVideoDockingController;
import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.ResultSink;
import unnamed.StateNotifier;
import unnamed.InjectionFactory;
import unnamed.ActionPromptViewModel;
import unnamed.InjectionProvider;

public final class LiveEventSensitiveDialogController_Factory implements InjectionFactory<LiveEventSensitiveDialogController> {
    private InjectionProvider<ResultSink> resultSinkProvider;
    private InjectionProvider<Resources> resourcesProvider;
    /**
     * Supplies the nested DialogController, which has a factory of its own.
     */
    private InjectionProvider<LiveEventSensitiveDialogController.DialogController> dialogControllerProvider;
    private InjectionProvider<LiveEventConfiguration> configProvider;
    private InjectionProvider<LiveEventVideoDockingController> dockingControllerProvider;
    private InjectionProvider<StateNotifier> stateNotifierProvider;
    private InjectionProvider<ActionPromptViewModel> actionPromptViewModelProvider;

    /**
     * All seven parameters are resolved values even though they are named after providers. Their
     * order, result sink first and action prompt view model last, must match the constructor.
     */
    public static LiveEventSensitiveDialogController newInstance(ResultSink resultSinkProvider, Resources
            resourcesProvider, LiveEventSensitiveDialogController.DialogController dialogControllerProvider,
            LiveEventConfiguration configProvider, LiveEventVideoDockingController dockingControllerProvider, StateNotifier stateNotifierProvider, ActionPromptViewModel actionPromptViewModelProvider) {
        return new LiveEventSensitiveDialogController(resultSinkProvider, resourcesProvider, dialogControllerProvider, configProvider, dockingControllerProvider, stateNotifierProvider, actionPromptViewModelProvider);
    }

    @Override public LiveEventSensitiveDialogController get() {
        return newInstance(resultSinkProvider.get(), resourcesProvider.get(), dialogControllerProvider.get(), configProvider.get(), dockingControllerProvider.get(), stateNotifierProvider.get(), actionPromptViewModelProvider.get());
    }
}
