package unnamed;

import android.content.DialogInterface;
import io.reactivex.subjects.CompletableSubject;

public class ConfirmAction implements Action {
    private final PermissionRequestHelper checker;
    private final boolean enabled;
    private final HostActivity dialogFactory;

    public ConfirmAction(boolean enabled, PermissionRequestHelper checker, HostActivity dialogFactory) {
        this.enabled = enabled;
        this.checker = checker;
        this.dialogFactory = dialogFactory;
    }


    private static void onDialogDismissed(CompletableSubject completable, DialogInterface dialogInterface) {
        completable.onComplete();
    }

    private io.reactivex.Observable<Boolean> showConfirmDialog() {
        CompletableSubject completable = CompletableSubject.create();
        // The positive button has no click handler, so the permission request starts only when the
        // dialog is dismissed, whether by button or by cancel.
        new RoundedDialogBuilder(this.dialogFactory).setStyle(DialogStyles.DEFAULT).setPositiveButton(CommonStrings.CONFIRM, null).setCancelable(true).setOnDismissListener(dialogInterface -> onDialogDismissed(completable, dialogInterface)).create().show();
        // Once the dialog is dismissed, permissions are requested and their result is emitted.
        return completable.andThen(this.checker.requestPermissions());
    }

    @Override
    public io.reactivex.Observable<Boolean> execute() {
        // The dialog is shown only when enabled and permissions are missing; otherwise permissions
        // are requested directly.
        if (this.enabled && !this.checker.hasPermissions()) {
            return showConfirmDialog();
        }
        return this.checker.requestPermissions();
    }
}
