// Stand-in for AndroidX fragment (androidx.fragment:fragment): DialogFragment, which does its work: it shows its framework Dialog while started and holds its view in it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int mStyle = STYLE_NORMAL;
    private int mTheme = 0;
    private boolean mCancelable = true;
    private boolean mShowsDialog = true;
    private boolean mDismissed = true;
    private Dialog mDialog;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void showNow(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commitNow();
    }

    public int show(FragmentTransaction transaction, String tag) {
        mDismissed = false;
        transaction.add(this, tag);
        return transaction.commit();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true);
    }

    private void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            FragmentTransaction t = fm.beginTransaction().remove(this);
            if (allowStateLoss) t.commitAllowingStateLoss();
            else t.commit();
        }
    }

    /**
     * Unlike AndroidX, STYLE_NO_FRAME and STYLE_NO_INPUT don't set the theme to
     * android.R.style.Theme_Panel; only a nonzero theme changes it.
     */
    public void setStyle(int style, int theme) {
        mStyle = style;
        if (theme != 0) mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public void setShowsDialog(boolean showsDialog) {
        mShowsDialog = showsDialog;
    }

    public boolean getShowsDialog() {
        return mShowsDialog;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public final Dialog requireDialog() {
        if (mDialog == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return mDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (!mShowsDialog || mContainerId != 0) return super.onGetLayoutInflater(savedInstanceState);
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            setupDialog(mDialog, mStyle);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(this);
        }
        return LayoutInflater.from(mDialog.getContext());
    }

    @Override
    void performCreateView(android.view.ViewGroup container) {
        boolean asDialog = mShowsDialog && mContainerId == 0;
        if (asDialog) getLayoutInflater();
        super.performCreateView(container);
        if (asDialog && mView != null) mDialog.setContentView(mView);
    }

    @Override
    void performStart() {
        super.performStart();
        if (mDialog != null) {
            mDismissed = false;
            mDialog.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        // Unlike AndroidX, does not call onDismiss here when the dialog goes away without
        // dismiss() having run.
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mDismissed) dismissInternal(true);
    }

    /** Gives a new dialog the fragment's style. */
    public void setupDialog(Dialog dialog, int style) {
        if (style == STYLE_NO_INPUT) {
            android.view.Window window = dialog.getWindow();
            if (window != null) window.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        if (style == STYLE_NO_TITLE || style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }
}
