/*
 * Creates two kinds of user repository. The primary one is bound to a specific user and built with
 * a queue, and the secondary one takes no user; both pass the task-completed listener straight
 * through.
 */
package unnamed;

import android.content.Context;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.user.UserIdentifier;

public final class DatabaseFactory {
    public static CachedUserRepository createPrimary(Context context, UserIdentifier userIdentifier, TwitterSchema twitterSchema, CompletableAction taskCompletedListener) {
        return CachedUserRepository.createWithQueue(context, userIdentifier, twitterSchema, taskCompletedListener);
    }

    public static UserRepository createSecondary(Context context, TwitterSchema twitterSchema, CompletableAction taskCompletedListener) {
        return UserRepository.create(context, twitterSchema, taskCompletedListener);
    }
}
