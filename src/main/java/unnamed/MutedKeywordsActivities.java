/*
 * Static lookups that return the Activity class for the muted keyword composer screen and the one
 * for the muted keywords list screen.
 */
package unnamed;

import android.app.Activity;

import com.twitter.app.safety.mutedkeywords.composer.MutedKeywordComposerActivity;
import com.twitter.app.safety.mutedkeywords.list.MutedKeywordsListActivity;

public final class MutedKeywordsActivities {

    public static Class<? extends Activity> getComposerActivityClass() {
        return MutedKeywordComposerActivity.class;
    }

    public static Class<? extends Activity> getListActivityClass() {
        return MutedKeywordsListActivity.class;
    }
}
