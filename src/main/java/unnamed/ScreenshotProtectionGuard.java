package unnamed;

import com.twitter.tweetview.screenshot.core.ScreenshotProtectedTweetException;

public final class ScreenshotProtectionGuard implements ScreenshotGuardContract {
    @Override // unnamed.ScreenshotGuardContract
    @nsi
    public final TweetModel assertNotProtected(@nsi TweetModel tweet) {
        // Protected tweets throw; any other tweet is returned as the same instance.
        if (tweet.isScreenshotProtected()) {
            throw new ScreenshotProtectedTweetException();
        }
        return tweet;
    }
}
