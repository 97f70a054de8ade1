/*
 * Shows a confirm/cancel dialog whose content view is inflated once and reused across shows. Each
 * show builds a fresh AlertDialog around that view and registers a dismiss listener that detaches
 * the view from its parent, so the next show can attach it again. Confirm dismisses the current
 * dialog and then calls the callback set through setState, while cancel only dismisses.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import tv.periscope.android.view.PsButton;

public class ActionDialogView implements ConfirmDialog {
    private final Context context;
    private AlertDialog dialog;
    /**
     * Starts as EMPTY rather than null, so a confirm click before setState still has a callback to
     * call.
     */
    private ConfirmDialog.Callback state = ConfirmDialog.Callback.EMPTY;
    private final View view;

    public ActionDialogView(Activity activity) {
        this.context = activity;
        // Inflated with no parent; the view gets a parent only when a dialog shows it.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.ps__polling_action_alert_dialog, (ViewGroup) null);
        this.view = inflate;
        Button psButton = (PsButton) inflate.findViewById(R.id.ps__polling_action_alert_confirm_button);
        Button psButton2 = (PsButton) inflate.findViewById(R.id.ps__polling_action_alert_cancel_button);
        final ActionDialogView actionDialogView = this;
        psButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                actionDialogView.onConfirmClicked(v);
            }
        });
        psButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                actionDialogView.onCancelClicked(v);
            }
        });
    }

    /**
     * Dismisses first, then notifies, so the callback runs with the dialog already closing; with
     * no dialog yet it only notifies.
     */
    private void onConfirmClicked(View view) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        this.state.onConfirm();
    }

    private void onCancelClicked(View view) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Without this detach the view would keep the old dialog's container as its parent, and adding
     * it to the next dialog would fail because a view can have only one parent.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        ((ViewGroup) this.view.getParent()).removeView(this.view);
    }

    @Override
    public boolean isShowing() {
        AlertDialog alertDialog = this.dialog;
        // Reports false before the first show, since no dialog exists yet.
        return alertDialog != null && alertDialog.isShowing();
    }

    @Override
    public void dismiss() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void setState(ConfirmDialog.Callback state) {
        this.state = state;
    }

    @Override
    public void show() {
        this.dialog = Preconditions2.checkNotNull(new AlertDialog.Builder(this.context).setView(this.view).show());
        final ActionDialogView actionDialogView = this;
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                actionDialogView.onDialogDismissed(dialogInterface);
            }
        });
    }
}
