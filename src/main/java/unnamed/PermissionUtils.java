/*
 * Maps a mode to a permission set and uses it both to check grants and to build a permission
 * request dialog. Mode 1 means camera, storage and audio; any other value means camera and
 * storage. The dialog's message string follows the same rule, so the text matches the permissions
 * requested.
 */
package unnamed;

import android.content.Context;

public class PermissionUtils {
    public static final String[] CAMERA_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    public static final String[] CAMERA_AUDIO_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
    };

    public static boolean hasPermissions(Context context, int mode) {
        PermissionUtil util = PermissionUtil.getInstance();
        String[] permissions = getPermissions(mode);

        return util.hasAllPermissions(context, permissions);
    }

    /**
     * Non-cancelable variant of createPermissionDialog.
     */
    public static PermissionDialog buildPermissionDialog(Context context, int mode) {
        return createPermissionDialog(context, mode, false);
    }

    public static PermissionDialog createPermissionDialog(Context context, int mode, boolean cancelable) {
        int titleString = PermissionStrings.TITLE;
        int messageString;
        if (mode == 1) {
            messageString = PermissionStrings.CAMERA_AUDIO_MESSAGE;
        } else {
            messageString = PermissionStrings.CAMERA_MESSAGE;
        }

        return PermissionDialog.create(context.getString(titleString), context, getPermissions(mode))
                .setMessage(context.getString(messageString))
                .setCancelable(cancelable)
                .build();
    }

    /**
     * Returns the shared static arrays, not copies, so callers must not modify them. For example,
     * mode 5 falls to default and yields CAMERA_PERMISSIONS.
     */
    public static String[] getPermissions(int mode) {
        switch (mode) {
            case 1:
                return CAMERA_AUDIO_PERMISSIONS;
            case 0:
            default:
                return CAMERA_PERMISSIONS;
        }
    }
}
