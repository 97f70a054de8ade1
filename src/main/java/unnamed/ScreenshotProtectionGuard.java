/*
 * Passes a tweet through unchanged unless it is screenshot-protected, in which case it throws
 * ScreenshotProtectedTweetException, so callers can use the return value directly.
 */
package unnamed;

import com.twitter.tweetview.screenshot.core.ScreenshotProtectedTweetException;
import androidx.annotation.NonNull;

public final class ScreenshotProtectionGuard implements ScreenshotGuardContract {
    @Override // unnamed.ScreenshotGuardContract
    @NonNull
    public final TweetModel assertNotProtected(@NonNull TweetModel tweet) {
        if (tweet.isScreenshotProtected()) {
            throw new ScreenshotProtectedTweetException();
        }
        return tweet;
    }
}
