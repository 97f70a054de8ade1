// Stand-in for Material components (com.google.android.material:material): BottomSheetDialog, a dialog whose content is a bottom sheet in a CoordinatorLayout, hidden and dismissed together.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A sheet hidden earlier stays hidden when the dialog is shown again, whereas the library
 * collapses a hidden sheet on start.
 */
public class BottomSheetDialog extends Dialog {
    private final CoordinatorLayout mCoordinator;
    private final FrameLayout mSheet;
    private final BottomSheetBehavior<FrameLayout> mBehavior = new BottomSheetBehavior<>();
    private boolean mCancelable = true;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        mCoordinator = new CoordinatorLayout(getContext());
        mSheet = new FrameLayout(getContext());
        // The sheet takes the app's id for it where the resources give one, so callers can find it.
        int sheetId = getContext().getResources().getIdentifier("bottom_sheet", "id", getContext().getPackageName());
        if (sheetId == 0) sheetId = getContext().getResources().getIdentifier("design_bottom_sheet", "id", getContext().getPackageName());
        mSheet.setId(sheetId != 0 ? sheetId : View.generateViewId());
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.setBehavior(mBehavior);
        mCoordinator.addView(mSheet, lp);
        mBehavior.setHideable(true);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel();
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // A tap outside the sheet cancels whenever the dialog is cancelable, and
        // setCanceledOnTouchOutside has no effect. The library checks that setting too.
        mCoordinator.setOnClickListener(v -> {
            if (mCancelable && isShowing()) cancel();
        });
        super.setContentView(mCoordinator);
    }

    @Override
    public void setContentView(View view) {
        mSheet.removeAllViews();
        mSheet.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mSheet.removeAllViews();
        mSheet.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResId) {
        mSheet.removeAllViews();
        getLayoutInflater().inflate(layoutResId, mSheet, true);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mCancelable = cancelable;
        mBehavior.setHideable(cancelable);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return mBehavior;
    }
}
