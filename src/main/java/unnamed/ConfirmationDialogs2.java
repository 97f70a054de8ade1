/*
 * Builds and shows list-style confirmation dialogs for error, info, retry, mute and generic
 * confirm cases. Each builder feeds a DialogBuilder.ListDialogBuilder seeded with errorFlags, sets
 * a formatted title, a message, a confirm label and the shared cancel label, then casts the built
 * dialog to ListDialog. The show methods build one of these dialogs, optionally attach a listener
 * or host fragment, and hand it to a FragmentManager through present. showDialogLazy instead
 * leaves the building to ActionSheet3.showForResult.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import io.reactivex.Single;

public class ConfirmationDialogs2 {

    /**
     * Both the title and the message are formatted with titlePrefix, so error_title and
     * error_message each receive it as their format argument.
     */
    public static ListDialog buildErrorDialog(
            Resources resources,
            String titlePrefix,
            int  errorFlags
    ) {
        return (ListDialog) new DialogBuilder.ListDialogBuilder(errorFlags)
                .setTitle(resources.getString(DialogStrings.error_title, titlePrefix))
                .setMessage(resources.getString(DialogStrings.error_message, titlePrefix))
                .setPositiveButton(DialogStrings.error_confirm)
                .setNegativeButton(CommonStrings.cancel)
                .build();
    }

    /**
     * Unlike the error variant, only the title takes titlePrefix, and the message string is used
     * unformatted.
     */
    public static ListDialog buildInfoDialog(
            Context context,
            String titlePrefix,
            int errorFlags
    ) {
        return (ListDialog) new DialogBuilder.ListDialogBuilder(errorFlags)
                .setTitle(context.getString(DialogStrings.info_title, titlePrefix))
                .setMessage(context.getString(DialogStrings.info_message))
                .setPositiveButton(DialogStrings.info_confirm)
                .setNegativeButton(CommonStrings.cancel)
                .build();
    }

    /**
     * Same shape as the info dialog: only the title is formatted with titlePrefix, and the
     * positive label is retry_confirm.
     */
    public static ListDialog buildRetryDialog(
            Context context,
            String titlePrefix,
            int errorFlags
    ) {
        return (ListDialog) new DialogBuilder.ListDialogBuilder(errorFlags)
                .setTitle(context.getResources().getString(DialogStrings.retry_title, titlePrefix))
                .setMessage(context.getResources().getString(DialogStrings.retry_message))
                .setPositiveButton(DialogStrings.retry_confirm)
                .setNegativeButton(CommonStrings.cancel)
                .build();
    }

    /**
     * Treats a missing value as zero.
     */
    public static boolean isPresent(
            Integer errorFlags
    ) {
        // For example, null becomes isFlag2000(0), while a non-null value is unboxed and checked
        // as it is.
        return FlagUtils2.isFlag2000(errorFlags == null ? 0 : errorFlags);
    }

    /**
     * Returns the error dialog typed as ActionSheet3, the type the supplier in showDialogLazy
     * produces.
     */
    private static ActionSheet3 buildDialogLazy(
            Resources resources,
            String titlePrefix,
            int  errorFlags
    ) {
        return buildErrorDialog(resources, titlePrefix, errorFlags);
    }

    public static Single<Boolean> showDialogLazy(
            Resources resources,
            String titlePrefix,
            int  errorFlags,
            androidx.fragment.app.FragmentManager manager
    ) {
        // The lambda defers construction, so buildErrorDialog runs only when showForResult calls
        // the supplier, and the returned Single is whatever showForResult yields.
        return ActionSheet3.showForResult(
                () -> buildDialogLazy(resources, titlePrefix, errorFlags),
                manager
        );
    }

    public static void showDialog(
            Context context,
            String titlePrefix,
            int  errorFlags,
            androidx.fragment.app.FragmentManager manager
    ) {
        // Plain variant with no listener and no host fragment.
        showDialogInternal(context, titlePrefix, errorFlags, manager, null, null);
    }

    public static void showDialogWithCallback(
            Context context,
            String titlePrefix,
            int  errorFlags,
            androidx.fragment.app.FragmentManager manager,
            DialogLayoutListener dialogLayoutListener
    ) {
        showDialogInternal(context, titlePrefix, errorFlags, manager, dialogLayoutListener, null);
    }

    /**
     * Builds the error dialog, applies whichever of listener and fragment is non-null, and only
     * then presents it, so both are in place before the manager receives the dialog.
     */
    public static void showDialogInternal(Context context, String titlePrefix, int errorFlags, androidx.fragment.app.FragmentManager manager,
                                          DialogLayoutListener listener, Fragment fragment) {
        ActionSheet3 dialogFragment = buildErrorDialog(context.getResources(), titlePrefix, errorFlags);
        if (listener != null) {
            dialogFragment.setListener(listener);
        }
        if (fragment != null) {
            dialogFragment.attachToFragment(fragment);
        }
        dialogFragment.present(manager);
    }

    /**
     * Shows the mute confirmation at most three times per default preferences store, counting
     * shows under "mute_confirm_cnt". Returns true when it showed the dialog and false when the
     * cap was already reached.
     */
    public static boolean showMuteConfirm(
            Context context,
            String mutee,
            int muted,
            int errorFlags,
            androidx.fragment.app.FragmentManager manager,
            Fragment fragment
    ) {
        SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        int count = defaultSharedPrefs.getInt("mute_confirm_cnt", 0);
        // Counts 0, 1 and 2 pass. For example, a stored 2 is written back as 3 and the dialog
        // shows, after which every later call reads 3 and returns false without touching the
        // preferences. apply() saves the increment asynchronously.
        if (count < 3) {
            defaultSharedPrefs.edit().putInt("mute_confirm_cnt", count + 1).apply();
            // The flagged message variant is used when FlagUtils2.isFlag1(muted) holds; both
            // variants and the title take mutee as their format argument.
            String errorText = FlagUtils2.isFlag1(muted) ? context.getString(PositiveLabelRes.mute_message_flagged, mutee) : context.getString(PositiveLabelRes.mute_message, mutee);
            ListDialog dialog = (ListDialog) new DialogBuilder.ListDialogBuilder(errorFlags)
                    .setTitle(context.getString(PositiveLabelRes.mute_title, mutee))
                    .setMessage(errorText)
                    .setPositiveButton(PositiveLabelRes.mute_confirm)
                    .setNegativeButton(CommonStrings.cancel)
                    .build();
            if (fragment != null) {
                dialog.attachToFragment(fragment);
            }
            dialog.present(manager);
            return true;
        }
        return false;
    }

    /**
     * Shows the info dialog.
     */
    public static void showInfoDialog(
            Context context,
            String titlePrefix,
            int  errorFlags,
            androidx.fragment.app.FragmentManager manager
    ) {
        // buildInfoDialog already returns a ListDialog, and the cast to ActionSheet3 only widens
        // it for present.
        ActionSheet3 infoDialog = (ActionSheet3) buildInfoDialog(context, titlePrefix, errorFlags);
        infoDialog.present(manager);
    }

    /**
     * Shows the retry dialog.
     */
    public static void showRetryDialog(
            Context context,
            String titlePrefix,
            int  errorFlags,
            androidx.fragment.app.FragmentManager manager
    ) {
        showRetryDialogWithCallback(context, titlePrefix, errorFlags, manager, null);
    }

    /**
     * Shows the retry dialog with an optional listener.
     */
    public static void showRetryDialogWithCallback(
            Context context,
            String titlePrefix,
            int  errorFlags,
            androidx.fragment.app.FragmentManager manager,
            DialogLayoutListener dialogLayoutListener
    ) {
        // Mirrors showDialogInternal but offers no fragment option; a null listener leaves the
        // dialog's listener unset.
        ActionSheet3 retryDialog = (ActionSheet3) buildRetryDialog(context, titlePrefix, errorFlags);
        if (dialogLayoutListener != null) {
            retryDialog.setListener(dialogLayoutListener);
        }
        retryDialog.present(manager);
    }

    /**
     * Shows a confirmation dialog.
     */
    public static boolean showConfirmDialog(Context context,
                                            String title,
                                            int errorFlags,
                                            androidx.fragment.app.FragmentManager manager,
                                            Fragment fragment) {
        // Only the title takes the caller's text, while the message comes straight from a resource
        // id through setMessageRes.
        String dialogTitle = context.getString(PositiveLabelRes.confirm_title, title);

        ListDialog infoDialog = (ListDialog) new DialogBuilder.ListDialogBuilder(errorFlags)
                .setTitle(dialogTitle)
                .setMessageRes(PositiveLabelRes.confirm_message)
                .setPositiveButton(PositiveLabelRes.confirm_positive)
                .setNegativeButton(CommonStrings.cancel)
                .build();
        if (fragment != null) {
            infoDialog.attachToFragment(fragment);
        }
        infoDialog.present(manager);

        // Returns true unconditionally once the dialog has been presented, unlike showMuteConfirm,
        // which can decline.
        return true;
    }
}
