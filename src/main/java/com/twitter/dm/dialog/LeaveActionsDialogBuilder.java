package com.twitter.dm.dialog;

import unnamed.DialogBuilder;

/**
 * Dialog builder whose createDialog makes a LeaveActionsDialog.
 */
final class LeaveActionsDialogBuilder extends DialogBuilder.Builder<Object, LeaveActionsDialogBuilder> {
    LeaveActionsDialogBuilder(int themeResId) {
        super(themeResId);
    }

    /**
     * createLeaveDialog relies on this to cast the created dialog safely.
     */
    @Override
    protected LeaveActionsDialog createDialog() {
        return new LeaveActionsDialog();
    }
}
