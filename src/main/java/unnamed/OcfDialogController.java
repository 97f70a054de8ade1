/*
 * Shows the dialog for an onboarding subtask and forwards its layout and button callbacks to a
 * delegate chosen by subtask type. On first creation it builds and shows a new list dialog; after
 * recreation it finds the existing dialog by tag and attaches itself to it again. Impressions are
 * reported on each construction unless the subtask is a ConfigurableInputDescription.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

/**
 * OCF dialog controller for {@link OnboardingSubtask}s.
 */
public class OcfDialogController implements DialogLayoutListener, OnClickListenerContainer {

    private final OcfDialogDelegate controller;

    public OcfDialogController(OnboardingSubtask subtask, FragmentManager dialogFragmentManager,
            NavigationHandler navigationHandler, Bundle savedInstanceState,
            ApplicationOcfRepository applicationOcfRepository, OcfEventReporter ocfEventReporter) {
        controller = OcfDialogController.createController(subtask, navigationHandler, applicationOcfRepository);
        // A null saved state means no dialog exists yet, so one is built and shown; with saved
        // state only the listeners are set again on the dialog the fragment manager holds, and
        // nothing happens if it is absent.
        if (savedInstanceState == null) {
            BaseDialogFragment dialogFragment = (ListDialog) controller.createDialogBuilder(1).build();
            dialogFragment.setLayoutListener(this);
            dialogFragment.setClickListener(this);
            dialogFragment.show(dialogFragmentManager, "OcfDialogFragmentActivityDialog");
        } else {
            BaseDialogFragment dialogFragment = (ListDialog) dialogFragmentManager.findFragmentByTag("OcfDialogFragmentActivityDialog");
            if (dialogFragment != null) {
                dialogFragment.setLayoutListener(this);
                dialogFragment.setClickListener(this);
            }
        }
        if (!(subtask instanceof ConfigurableInputDescription)) {
            ocfEventReporter.reportImpressions();
        }
    }

    public static OcfDialogDelegate createController(
            OnboardingSubtask subtask, NavigationHandler navigationHandler
            , ApplicationOcfRepository applicationOcfRepository) {
        // Alert and configurable-input subtasks share the configurable delegate built from the
        // subtask's input, service subtasks use their properties, and any other type throws.
        if ((subtask instanceof AlertDialogSubtask) || (subtask instanceof ConfigurableInputDescription)) {
            ConfigurableNode configurable = (ConfigurableNode) subtask.getInput();
            return new ConfigurableDialogDelegate(configurable, navigationHandler, applicationOcfRepository);
        } else if (subtask instanceof ServiceConfig) {
            final ServiceConfig service = (ServiceConfig) subtask;
            return new ServiceDialogDelegate(service.getProperties(), navigationHandler);
        } else {
            throw new IllegalArgumentException("Got unsupported subtask: " + subtask);
        }
    }

    @Override
    public void onDialogLayoutChanged(final Dialog dialog, final int orientation, int dialogId) {
        controller.onDialogLayoutChanged(dialog, orientation, dialogId);
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int button) {
        controller.onDialogButtonClick(dialog, button);
    }
}
