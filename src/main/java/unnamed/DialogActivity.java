/*
 * Base activity that reads a dialog id from its launching intent and finishes when its dialog
 * reports either a click or a layout change.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public abstract class DialogActivity extends HostActivity implements DialogLayoutListener, DialogClickListener {

    protected int dialogId;
    protected abstract void onContentCreated(Bundle savedInstanceState);

    @Override
    public void onDialogLayoutChanged(Dialog dialog, int w, int h) {
        finish();
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // dialogId is 0 when the intent has no extra_dialog_id.
        dialogId = intent.getIntExtra("extra_dialog_id", 0);
        // Content is built only on a fresh start, not on restore, and receives the intent extras,
        // which can be null.
        if (savedInstanceState == null) {
            onContentCreated(intent.getExtras());
        }
    }
}
