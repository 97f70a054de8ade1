/*
 * Builds a TweetUploadController from eleven collaborators and passes them through in the same
 * order.
 */
package unnamed;

import android.content.Context;

public final class DetailScreenFactory implements Provider3<TweetUploadController> {
    public static TweetUploadController create(Context context, TweetUploader uploader, Object notifier, UploadQueue queue, NotificationActions notificationActions, Object draftRepository, UserManager userManager, ApplicationManager applicationManager, FollowStateStore82 followStateStore82, ComposeLauncher composeLauncher, DraftStore3 draftStore) {
        // The notifier and draft repository arrive typed as Object and are cast here, so an
        // argument of any other type fails with a ClassCastException at construction rather than
        // at first use.
        return new TweetUploadController(context, uploader, (UploadNotifier) notifier, queue, notificationActions, (TweetUploadController.DraftRepository) draftRepository, userManager, applicationManager, followStateStore82, composeLauncher, draftStore);
    }
}
