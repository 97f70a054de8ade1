/*
 * Exposes the tweet_publish_progress view id as a constant.
 */
package unnamed;

public final class ResourceIds68 {
    public static final int resId = R.id.tweet_publish_progress;
}
