/*
 * Runs animated dialogs in three ways. showDialog shows the dialog and then starts the dialog
 * animator on it. showOptionalDialog either plays a tooltip animation and dismisses the dialog
 * when it ends, or dismisses it at once. showDialogWithAction plays the tooltip animation and, at
 * its end, passes the dialog's action to the listener.
 */
package unnamed;

import android.view.View;

public class DialogPresenter2 {
    private final DialogActionListener listener;
    private final DialogAnimatorFactory dialogFactory;
    private final DialogAnimatorFactory tooltipFactory;

    public DialogPresenter2(DialogActionListener listener, DialogAnimatorFactory dialogFactory, DialogAnimatorFactory tooltipFactory) {
        this.listener = listener;
        this.dialogFactory = dialogFactory;
        this.tooltipFactory = tooltipFactory;
    }

    /**
     * Static accessor used by the anonymous end callback to reach the listener.
     */
    static DialogActionListener getListener(DialogPresenter2 presenter) {
        return presenter.listener;
    }

    public void showOptionalDialog(final AnimatedDialog dialog, boolean showOnboarding) {
        if (showOnboarding) {
            DialogAnimator tooltipView = tooltipFactory.create(dialog);
            // The end listener is set before start() so that completion of the tooltip animation
            // is always caught.
            tooltipView.setOnEndListener(new ViewCallback() {
                @Override
                public void onComplete(View view) {
                    dialog.dismiss();
                }
            });
            tooltipView.start();
        } else {
            dialog.dismiss();
        }
    }

    public void showDialogWithAction(final AnimatedDialog dialog) {
        DialogAnimator tooltipView = tooltipFactory.create(dialog);
        tooltipView.setOnEndListener(new ViewCallback() {
            @Override
            public void onComplete(View view) {
                // The action is read from the dialog only when the animation ends, not when the
                // animation is created.
                getListener(DialogPresenter2.this).onAction(dialog.getAction());
            }
        });
        tooltipView.start();
    }

    public void showDialog(AnimatedDialog dialog) {
        // Showing comes first, so the animator runs on a dialog that is already visible.
        dialog.show();
        dialogFactory.create(dialog).start();
    }
}
