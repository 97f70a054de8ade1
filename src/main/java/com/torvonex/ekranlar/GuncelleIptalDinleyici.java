package com.torvonex.ekranlar;

import android.content.DialogInterface;

/**
 * The update dialog's cancel button: closes the dialog and downloads nothing.
 */
public class GuncelleIptalDinleyici implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
