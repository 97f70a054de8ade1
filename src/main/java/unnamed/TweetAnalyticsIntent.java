/*
 * Activity arguments whose intent data is a tweet analytics URL. The builder chooses among three
 * resource templates. The compact template wins first, and the migrated template applies when the
 * feature switch is on. Both take the owner's AppState name and the tweet id. The legacy template
 * takes only the tweet id. isValidBase requires the tweet id to be set and, for the compact or
 * migrated forms, a defined owner, because buildUrl would otherwise give null.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.twitter.app.common.base.ActivityArgs;
import com.twitter.util.user.UserIdentifier;

public class TweetAnalyticsIntent extends ActivityArgs {

    public static final class Builder extends ActivityArgs.Builder<TweetAnalyticsIntent, Builder> {

        private final Resources resources;
        private boolean useCompactFormat = false;
        /**
         * -1 means the tweet id has not been set, and isValidBase rejects it.
         */
        private long tweetId = -1L;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        /**
         * Returns the owner's AppState name, or null when the owner is undefined.
         */
        private String buildUrl() {
            if (getOwner() == UserIdentifier.UNDEFINED) {
                return null;
            }
            return AppState.forUser(getOwner()).getName();
        }

        @Override
        public boolean isValidBase() {
            // An undefined owner is allowed only for the legacy URL, which needs no owner name.
            if (getOwner() == UserIdentifier.UNDEFINED) {
                if (useCompactFormat || TweetAnalyticsIntent.isMigrationEnabled()) {
                    return false;
                }
            }
            return tweetId != -1L;
        }

        @Override
        protected TweetAnalyticsIntent createInstance() {
            String url;
            if (useCompactFormat) {
                url = resources.getString(TweetAnalyticsStrings.compactAnalyticsUrl, buildUrl(), String.valueOf(tweetId));
            } else if (TweetAnalyticsIntent.isMigrationEnabled()) {
                url = resources.getString(TweetAnalyticsStrings.migratedAnalyticsUrl, buildUrl(), String.valueOf(tweetId));
            } else {
                url = resources.getString(TweetAnalyticsStrings.legacyAnalyticsUrl, String.valueOf(tweetId));
            }
            // Stores the chosen URL as the data URI of the builder's intent.
            intent.setData(Uri.parse(url));
            return new TweetAnalyticsIntent(intent);
        }

        public Builder setCompactFormat(boolean z) {
            this.useCompactFormat = z;
            return this;
        }

        public Builder setTweetId(long j) {
            this.tweetId = j;
            return this;
        }

    }

    private TweetAnalyticsIntent(Intent intent) {
        super(intent);
    }

    static boolean isMigrationEnabled() {
        return checkMigrationEnabled();
    }

    /**
     * Reads the switch on every call, defaulting to false.
     */
    private static boolean checkMigrationEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("responsive_web_tweet_analytics_migration_enabled", false);
    }

}
