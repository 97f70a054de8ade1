/*
 * Locates a per-user profile header image in the app directory, named from the user identifier
 * plus _header.jpg; the lookup, existence and delete helpers return null or false when that
 * directory is unavailable.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Single;
import java.io.File;

public class ProfileHeaderFiles {

    public static File getHeaderFile(Context context, UserIdentifier userIdentifier) {
        final File root = FileUtils.getAppDir(context);
        File file = null;
        if (root != null) {
            // The name uses the identifier's string form, so the path depends on UserIdentifier's
            // toString.
            file = new File(root, userIdentifier + "_header.jpg");
        }
        return file;
    }

    public static File getExistingHeaderFile(Context context, UserIdentifier userIdentifier) {
        File file = getHeaderFile(context, userIdentifier);
        return file != null && file.exists() ? file : null;
    }

    public static boolean deleteHeaderFile(Context context, UserIdentifier userIdentifier) {
        File file = getHeaderFile(context, userIdentifier);
        // Short-circuit order means delete runs only for an existing file; false covers no
        // directory, no file or a failed delete.
        return file != null && file.exists() && file.delete();
    }

    public static Single<Boolean> loadHeaderFile(Context context, UserIdentifier userIdentifier) {
        File file = getHeaderFile(context, userIdentifier);
        // The file is null here when there is no app directory, and it is passed on to the
        // asynchronous validity check as is.
        return UserFileStore.getDefault().isFileValidAsync(file);
    }
}
