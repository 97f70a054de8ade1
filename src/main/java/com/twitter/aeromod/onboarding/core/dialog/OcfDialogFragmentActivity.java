/*
 * Wires an onboarding dialog step together when the activity is created. onCreate takes the dialog
 * presenter from the view graph, the navigation handler and subtask logger from the retained
 * EmailGraph subgraph, and the subtask input from the NavigationHost view subgraph. It then passes
 * them, along with the fragment provider and the saved state, to a new OcfDialogController. The
 * activity keeps no reference to that controller.
 */
package com.twitter.aeromod.onboarding.core.dialog;

import android.os.Bundle;

import com.twitter.aeromod.onboarding.core.dialog.di.view.OcfDialogFragmentViewObjectGraph;
import com.twitter.onboarding.ocf.NavigationHandler;

import unnamed.ActivityBase;
import unnamed.DialogPresenter;
import unnamed.EmailGraph;
import unnamed.NavigationHost;
import unnamed.OcfDialogController;
import unnamed.OnboardingSubtask;

public class OcfDialogFragmentActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OcfDialogFragmentViewObjectGraph viewObjectGraph =
                (OcfDialogFragmentViewObjectGraph) getViewObjectGraph();
        final EmailGraph emailGraph = getRetainedSubgraph(EmailGraph.class);
        OnboardingSubtask subtaskInput =
                getViewSubgraph(NavigationHost.class)
                        .getSubtaskData()
                        .getInput();
        final NavigationHandler navigation = emailGraph.getNavigationHandler();
        DialogPresenter presenter = viewObjectGraph.getDialogPresenter();

        new OcfDialogController(subtaskInput, getFragmentProvider(), navigation, savedInstanceState, presenter, emailGraph.getSubtaskLogger());
    }
}
