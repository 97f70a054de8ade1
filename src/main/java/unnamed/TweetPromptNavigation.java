/*
 * Names TweetPromptActivity as the Activity class for this navigation target.
 */
package unnamed;

import android.app.Activity;

import com.twitter.app.profiles.prompt.TweetPromptActivity;

public final class TweetPromptNavigation {
    public static Class<? extends Activity> getActivityClass() {
        return TweetPromptActivity.class;
    }
}
