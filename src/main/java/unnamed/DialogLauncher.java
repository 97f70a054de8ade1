/*
 * Shows a prompt dialog; the only setting held here is whether the dialog can be cancelled.
 * LauncherBuilder records that flag and passes itself to the private constructor. show then builds
 * a PromptDialogFragment with the fixed message and the given user as owner, attaches the
 * callback, and shows the dialog on the activity's support fragment manager.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class DialogLauncher {

    private final boolean cancelable;


    private DialogLauncher(LauncherBuilder launcherBuilder) {
        this.cancelable = launcherBuilder.cancelable;
    }

    public void show(androidx.fragment.app.FragmentActivity activity, UserIdentifier selectedUserIdentifier, DialogCallback dialogCallback) {
        PromptDialogFragment dialog = (PromptDialogFragment) new PromptDialogFragment.Args.DialogBuilder()
                .setCancelable(cancelable)
                .setMessage(DialogResources.MESSAGE)
                .setOwner(selectedUserIdentifier)
                .create();
        dialog.setCallback(dialogCallback);
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    public static final class LauncherBuilder extends Builder<DialogLauncher> {

        /**
         * This stays false when setCancelable is never called.
         */
        private boolean cancelable;

        @Override
        protected DialogLauncher createInstance() {
            return new DialogLauncher(this);
        }

        public LauncherBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    public interface DialogCallback {
        void onUserSelected(UserIdentifier userIdentifier);
    }
}
