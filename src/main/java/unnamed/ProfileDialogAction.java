/*
 * A user action whose matches call opens a confirmation AlertDialog for the given user and then
 * returns true. Confirming passes both of the user's ids to the listener; the negative button only
 * dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import tv.periscope.android.api.PsUser;

/**
 * A user action that shows a confirmation dialog and reports the confirmed user to the listener.
 */
public class ProfileDialogAction extends UserScopedAction {

    private final Context context;
    private final ProfileActionListener listener;

    public ProfileDialogAction(Owner owner, Context context, ProfileActionListener listener) {
        super(owner);
        this.context = context;
        this.listener = listener;
    }

    public static androidx.appcompat.app.AlertDialog createDialog(Context context, PsUser user,
                                                      ProfileActionListener listener) {
        // The message and button texts are string resources. The negative button has no listener,
        // so it closes the dialog without any callback.
        return new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(context.getString(IntersectionsStrings.G3))
                .setNegativeButton(IntersectionsStrings.p0, null)
                .setPositiveButton(IntersectionsStrings.F3,
                        (dialog, which) -> onConfirm(listener, user, dialog, which)
                ).create();
    }

    private static void onConfirm(ProfileActionListener listener, PsUser user,
                                  DialogInterface dialog, int which) {
        // dialog and which are unused; only the user's two ids reach the listener.
        listener.onAction(user.id, user.twitterId);
    }

    @Override
    public int getIconRes() {
        // Both this getter and getSecondaryRes return 0, so only the label and the text color come
        // from resources.
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(IntersectionsStrings.X1);
    }

    @Override
    public int getTextColorRes() {
        return ColorRes2.E;
    }

    @Override
    public int getSecondaryRes() {
        return 0;
    }

    @Override
    public boolean matches(PsUser user) {
        createDialog(context, user, listener).show();
        return true;
    }
}
