/*
 * Dialog builder whose createDialog makes a FullActionsDialog.
 */
package com.twitter.dm.dialog;

import unnamed.DialogBuilder;

final class FullActionsDialogBuilder extends DialogBuilder.Builder<Object, FullActionsDialogBuilder> {
    FullActionsDialogBuilder(int themeResId) {
        super(themeResId);
    }

    /**
     * createFullDialog relies on this to cast the created dialog safely.
     */
    @Override
    protected FullActionsDialog createDialog() {
        return new FullActionsDialog();
    }
}
