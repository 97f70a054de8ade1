/*
 * Static helpers that build a tweet intent builder and a user action handler for an activity.
 */
package unnamed;

import android.app.Activity;

import com.twitter.util.user.UserIdentifier;

public final class UserUiFactories {
    public static TweetIntentBuilder createTweetIntentBuilder(Activity activity) {
        return new TweetDetailsIntentBuilder(activity);
    }

    public static com.twitter.ui.user.UserActionHandler createUserActionHandler(Activity activity, androidx.fragment.app.FragmentManager fragmentHost, ActionsConfiguration configuration, RequestDispatcher requestDispatcher, UserIdentifier userIdentifier, Navigator<?> navigator, ScribeAssociation2 scribeAssociation) {
        // Adds a new BoundedQueue, null as the eighth argument and two false flags to the values
        // the caller passed.
        return new ClickListenerProvider(activity, fragmentHost, configuration, requestDispatcher, userIdentifier, new BoundedQueue(), navigator, null, scribeAssociation, false, false);
    }
}
