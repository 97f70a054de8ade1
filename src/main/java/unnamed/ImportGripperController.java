/*
 * Shows tooltip dialogs anchored to a fixed view: an import tooltip at most once until a dialog
 * reports event 2, and a duration tooltip whose text carries a count of seconds. The controller
 * listens to both dialogs, but only the duration dialog is kept in the field that dismissGripper
 * acts on.
 */
package unnamed;

import android.content.Context;

public class ImportGripperController implements TooltipDialog.Listener {

    private final Context context;
    private final androidx.fragment.app.FragmentManager fragmentManager;
    private final int shownId;
    private TooltipDialog dialog;
    private boolean gripperShown;

    public ImportGripperController(Context context, androidx.fragment.app.FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.shownId = 0;
    }

    private void showGripper(int textRes) {
        if (shownId != GripperIds.TOOLTIP) {
            TooltipDialog.create(context, GripperIds.TOOLTIP)
                    .setAnchorId(GripperIds.ANCHOR)
                    .setStyle(GripperStyles.IMPORT)
                    .setTextRes(textRes)
                    .setDelay(0)
                    .setListener(this)
                    .show(fragmentManager, "import_gripper_tag");
        }
    }

    public void dismissGripper() {
        if (dialog != null) {
            dialog.dismiss(true);
        }
    }

    public void showImportGripper() {
        if (gripperShown) {
            return;
        }
        showGripper(GripperStrings.IMPORT);
        gripperShown = true;
    }

    public void showDurationGripper(int durationSec) {
        // The plural string is chosen for values above 1, and the count shown is raised to at
        // least 1. Example: 0 gives the singular string with 1, and 3 gives the plural string with
        // 3.
        String text = context.getResources().getString(
                durationSec > 1 ? GripperStrings.DURATION_PLURAL : GripperStrings.DURATION_SINGLE,
                Math.max(1, durationSec));
        dialog = TooltipDialog.create(context, GripperIds.TOOLTIP)
                .setAnchorId(GripperIds.ANCHOR)
                .setStyle(GripperStyles.DURATION)
                .setText(text)
                .setDelay(0)
                .setListener(this)
                .showDialog(fragmentManager, "import_gripper_duration_tag", false)
                .setAccessibilityText(text);
    }

    @Override
    public void onTooltipEvent(TooltipDialog dialog, int which) {
        // Event 1 dismisses the reporting dialog; event 2 clears gripperShown so showImportGripper
        // can show again.
        if (which == 1) {
            dialog.dismiss(true);
        } else if (which == 2) {
            gripperShown = false;
        }
    }
}
