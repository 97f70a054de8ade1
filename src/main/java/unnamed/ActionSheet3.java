package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;
import java.util.function.Supplier;

/**
 * The base of the app's dialog fragments and action sheets: it reports a chosen button or item
 * to its click listener, a cancel to its cancel listener and the end of the dialog to its dismiss
 * listener, and the dialog's size to a layout listener. A sheet started for a fragment finds its
 * listener on that fragment or on the activity.
 */
public class ActionSheet3 extends DialogFragment {

    /** A chosen button or item: which is the button, position the item. */
    public interface OnDialogClickListener {
        void onClick(Dialog dialog, int which, int position);
    }

    public interface OnDialogCancelListener {
        void onCancel(DialogInterface dialog, int which);
    }

    private OnDialogClickListener clickListener;
    private OnDialogCancelListener cancelListener;
    private OnDialogCancelListener dismissListener;
    private DialogLayoutListener layoutListener;
    private View.OnLayoutChangeListener decorLayoutListener;
    /** Whether a list sheet offers a cancel row. */
    protected boolean showCancel;
    private boolean cancelled;

    /**
     * Shows the dialog that factory builds; the result is true when the positive button ends it,
     * false when another button, a cancel or a dismissal does.
     */
    public static Single<Boolean> showForResult(Supplier<? extends ActionSheet3> factory, androidx.fragment.app.FragmentManager manager) {
        return Single.create(emitter -> {
            ActionSheet3 dialog = factory.get();
            dialog.setOnDialogClickListener((d, which, position) -> emitter.onSuccess(which == DialogInterface.BUTTON_POSITIVE));
            dialog.setOnCancelListener((d, which) -> emitter.onSuccess(false));
            dialog.setOnDismissListener((d, which) -> emitter.onSuccess(false));
            dialog.present(manager);
        });
    }

    /** The listener of type listenerType: the fragment when it is one, else the activity, else null. */
    public static <T> T findListener(Class<T> listenerType, Fragment fragment, Activity activity) {
        if (listenerType.isInstance(fragment)) {
            return listenerType.cast(fragment);
        }
        return listenerType.isInstance(activity) ? listenerType.cast(activity) : null;
    }

    /** What the dialog shows; a sheet with content of its own returns it. */
    public Object getDialogContent() {
        return null;
    }

    public Dialog getRequiredDialog() {
        return requireDialog();
    }

    public void present(androidx.fragment.app.FragmentManager manager) {
        show(manager, getClass().getName());
    }

    /** Starts this sheet for fragment, whose listener it then reports to. */
    public void attachToFragment(Fragment fragment) {
        setTargetFragment(fragment, 0);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemClickListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }

    public ActionSheet3 setOnClickListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
        return this;
    }

    public void setOnCancelListener(OnDialogCancelListener listener) {
        cancelListener = listener;
    }

    public void setOnCancelClickListener(OnDialogCancelListener listener) {
        setOnCancelListener(listener);
    }

    public void setOnDismissListener(OnDialogCancelListener listener) {
        dismissListener = listener;
    }

    public void setListener(DialogLayoutListener listener) {
        layoutListener = listener;
    }

    /** Tells listener of the button that ends the dialog, with the dialog's id (DialogActivity's dialogs). */
    public ActionSheet3 attachListener(DialogLayoutListener listener) {
        setOnDialogClickListener((dialog, which, position) -> listener.onDialogLayoutChanged(dialog,
                getArguments() != null ? getArguments().getInt(DialogBuilder.ARG_DIALOG_ID) : 0, which));
        return this;
    }

    /** Tells listener when the dialog is dismissed, by a button or otherwise. */
    public ActionSheet3 attachDismissListener(DialogClickListener listener) {
        setOnDismissListener(listener::onDialogClick);
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    /** Reports the button that ends the dialog (a DialogInterface.BUTTON_ value). */
    public void setDialogResult(int which) {
        if (clickListener != null) {
            clickListener.onClick(getDialog(), which, which);
        }
    }

    /** Records that the sheet ended by a cancel and tells the cancel listener, once. */
    public void markCancelled() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        if (cancelListener != null) {
            cancelListener.onCancel(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (layoutListener != null && dialog != null && dialog.getWindow() != null) {
            View decor = dialog.getWindow().getDecorView();
            if (decorLayoutListener != null) {
                decor.removeOnLayoutChangeListener(decorLayoutListener);
            }
            decorLayoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    layoutListener.onDialogLayoutChanged(dialog, right - left, bottom - top);
            decor.addOnLayoutChangeListener(decorLayoutListener);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        markCancelled();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onCancel(dialog, cancelled ? DialogInterface.BUTTON_NEGATIVE : 0);
        }
    }
}
