/*
 * Runs the live-sync permission step of onboarding. On a fresh start, onCreate logs an impression,
 * then does one of two things. If permission is already granted, it moves on with the subtask's
 * primary action. Otherwise it launches a permission request screen for a result. When that result
 * comes back, onActivityResult checks the permission again. It starts the contacts upload and
 * enables a retained object if permission was granted, then navigates with the primary or
 * secondary action. Both paths set the permission content to finish the activity on completion.
 */
package com.twitter.aeromod.onboarding.core.permissionstep;

import android.content.Intent;
import android.os.Bundle;

import com.twitter.aeromod.onboarding.core.permissionstep.di.retained.LiveSyncPermissionRetainedObjectGraph;
import com.twitter.aeromod.onboarding.core.permissionstep.di.view.LiveSyncPermissionViewObjectGraph;
import com.twitter.onboarding.contacts.upload.ContactsUploadService;

import unnamed.ActionResult;
import unnamed.ActivityBase;
import unnamed.EmailGraph;
import unnamed.EventNamespace;
import unnamed.InputAction;
import unnamed.LiveSyncPermissionSubtask;
import unnamed.NavigationHost;
import unnamed.PermissionContext;
import unnamed.PermissionRequestArgs;
import unnamed.Preconditions2;
import unnamed.SerializableRecord3;
import unnamed.SessionSource2;

public class LiveSyncPermissionStepActivity extends ActivityBase {

    /**
     * Set in onCreate and read in onActivityResult, so onCreate must run first.
     */
    private SessionSource2 permissionStatus;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Neither requestCode nor resultCode is checked; the outcome comes only from this live
        // permission status.
        final boolean isPermissionGranted = permissionStatus.isGranted();
        // The cast fails with ClassCastException unless the navigation host's subtask is a
        // LiveSyncPermissionSubtask.
        final SerializableRecord3 permissionSubtask =
                (LiveSyncPermissionSubtask) getViewSubgraph(NavigationHost.class)
                        .getSubtask();

        if (isPermissionGranted) {
            ContactsUploadService.startUpload(this, "onboarding", true);

            getRetainedSubgraph(LiveSyncPermissionRetainedObjectGraph.Builder.class)
                    .getRetainedObject()
                    .setEnabled(true);
        }

        final LiveSyncPermissionViewObjectGraph viewObjectGraph =
                (LiveSyncPermissionViewObjectGraph) getViewObjectGraph();

        // A grant carries the primary tag plus GRANTED; a refusal carries only the secondary tag.
        InputAction action =
                isPermissionGranted
                        ? new InputAction(
                                Preconditions2.checkNotNull(permissionSubtask.getPrimaryTag()),
                                ActionResult.GRANTED)
                        : new InputAction(Preconditions2.checkNotNull(permissionSubtask.getSecondaryTag()));

        viewObjectGraph.getPermissionContent().setOnCompleteListener(this::finish);

        getRetainedSubgraph(EmailGraph.class)
                .getNavigationHandler()
                .navigateTo(action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LiveSyncPermissionViewObjectGraph viewObjectGraph =
                (LiveSyncPermissionViewObjectGraph) getViewObjectGraph();
        permissionStatus = viewObjectGraph.getPermissionNavigator();

        final LiveSyncPermissionSubtask permissionSubtask =
                (LiveSyncPermissionSubtask) getViewSubgraph(NavigationHost.class)
                        .getSubtask();

        // On recreation with saved state, only permissionStatus is set, so no second impression is
        // logged and no second request is launched.
        if (null == savedInstanceState) {
            getRetainedSubgraph(EmailGraph.class)
                    .getSubtaskLogger()
                    .logImpression();

            // When permission is already held, the request screen is skipped entirely.
            if (permissionStatus.isGranted()) {
                viewObjectGraph.getPermissionContent().setOnCompleteListener(this::finish);

                getRetainedSubgraph(EmailGraph.class)
                        .getNavigationHandler()
                        .navigateToAction(Preconditions2.checkNotNull(permissionSubtask.getPrimaryTag()));
            } else {
                // The button labels come from the same primary and secondary tags that
                // onActivityResult later navigates with.
                PermissionRequestArgs.Builder options =
                        LiveSyncPermissionRequestActivity.createOptionsBuilder(this,
                                        EventNamespace.create(
                                                "onboarding", "import_addressbook", "", "import"))
                                .setTitle(permissionSubtask.title)
                                .setPositiveButtonText(Preconditions2.checkNotNull(permissionSubtask.getPrimaryTag()).text)
                                .setNegativeButtonText(Preconditions2.checkNotNull(permissionSubtask.getSecondaryTag()).text);

                // The detail and the permission context are set only when the subtask provides
                // them.
                if (permissionSubtask.detailText != null) {
                    options.setDetail(
                            viewObjectGraph
                                    .getPermissionPresenter()
                                    .format(permissionSubtask.detailText)
                                    .toString());
                }

                PermissionContext permissionContext = permissionSubtask.permissionContext;
                if (permissionContext != null) {
                    options.setPermissionContext(permissionContext);
                }

                // The result of this request returns to onActivityResult.
                startActivityForResult(
                        LiveSyncPermissionRequestActivity.buildIntent(this, options),
                        11);
            }
        }
    }
}
