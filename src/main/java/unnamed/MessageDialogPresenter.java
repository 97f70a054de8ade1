/*
 * Shows one message dialog at a time from a factory, wiring the caller's positive and negative
 * listeners so that each one dismisses the dialog before it runs. The activity is held weakly, so
 * the presenter does not keep it alive. Once the activity is gone, show does nothing. The third
 * callback passed to the factory clears currentDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import tv.periscope.model.chat.Message;

public class MessageDialogPresenter implements MessageActionDialog
{
    private final WeakReference<Activity> activityRef;
    /**
     * Set by show and set back to null by clearDialog.
     */
    private MessageDialog currentDialog;
    private final MessageDialogFactory dialogBuilder;
    private final ParticipantManager dialogHelper;
    private final ImageUrlLoader dispatcher;
    private final SizedEntryGroup reporter;
    
    public MessageDialogPresenter(final Activity activity, final ParticipantManager dialogHelper, final SizedEntryGroup reporter, final ImageUrlLoader dispatcher) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.dialogHelper = dialogHelper;
        this.reporter = reporter;
        this.dispatcher = dispatcher;
        this.dialogBuilder = new MessageDialogFactory();
    }
    
    private void clearDialog(final DialogInterface dialogInterface) {
        this.currentDialog = null;
    }
    
    /**
     * Dismisses first, then calls the listener if there is one, so a null listener only closes the
     * dialog.
     */
    private static void dismissAndClickNegative(final DialogInterface.OnClickListener listener, final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        if (listener != null) {
            listener.onClick(dialogInterface, n);
        }
    }
    
    /**
     * Same order as the negative path: dismiss the dialog, then call any listener.
     */
    private static void dismissAndClickPositive(final DialogInterface.OnClickListener listener, final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        if (listener != null) {
            listener.onClick(dialogInterface, n);
        }
    }
    
    @Override
    public void show(final Message message, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        // A collected activity means there is nothing to attach a dialog to, so the request is
        // ignored.
        if (this.activityRef.get() == null) {
            return;
        }
        (this.currentDialog = this.dialogBuilder.create(this.activityRef.get(), this.dialogHelper, this.reporter, this.dispatcher, message,
                (dialogInterface, n) -> dismissAndClickPositive(positiveListener, dialogInterface, n),
                (dialogInterface, n) -> dismissAndClickNegative(negativeListener, dialogInterface, n),
                dialogInterface -> this.clearDialog(dialogInterface))).show();
    }
}
