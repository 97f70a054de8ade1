/*
 * Builds the title and the click listener for a share dialog about a tweet's images, both using
 * TweetPolicy to decide which images apply.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class ShareDialogHelper {
    public static LinkColorSpannableString buildShareTitle(Resources resources, Tweet2 tweet, UserIdentifier userIdentifier, List<Long> premiumViewerFollowers) {
        List<ImageEntity> licensedImages = TweetPolicy.getImages(tweet, userIdentifier, premiumViewerFollowers);
        // hasText means the tweet has a language code; the last argument adds whether that code
        // equals the app's current language, and the && runs equals only when hasText is true.
        boolean hasText = StringUtilsKt.isNotEmpty(tweet.data.lang);
        String spannableTitle = ShareTitleFormatter.format(resources, licensedImages, hasText, hasText && tweet.data.lang.equals(AppState.get().getLang()));
        return new LinkColorSpannableString(spannableTitle);
    }

    public static View.OnClickListener createClickListener(Tweet2 tweet, UserIdentifier userIdentifier, List<Long> premiumViewerFollowers, SelectionClickListener.SelectionCallback listener) {
        // Image ids come from TweetPolicy with null in place of the follower list, which the
        // listener gets separately.
        long[] selections = MapChecks.toLongArray(TweetPolicy.getImageIds(tweet, userIdentifier, null));
        return new SelectionClickListener(listener, selections, premiumViewerFollowers, tweet.getTweetId(), tweet.getRawId(), userIdentifier.getId());
    }
}
