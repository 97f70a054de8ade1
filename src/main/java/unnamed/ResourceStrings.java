/*
 * Formats blocked and muted counts as localized strings. Each count is first compacted by
 * TextFormatter3 and then inserted into its resource string.
 */
package unnamed;

import android.content.res.Resources;

public class ResourceStrings {

    /**
     * Zero and negative counts are invalid, and 1 is the smallest count accepted.
     */
    public static boolean isValid(final long followersCount) {
        return followersCount >= 1;
    }

    public static String getBlockedText(final Resources resources,
                                        final long followersCount) {
        String followersCountString =
                TextFormatter3.formatCompact(resources, followersCount, true);
        return resources.getString(CountStrings.blockedCount, followersCountString);
    }

    public static String getMutedText(Resources resources, long count) {
        String countString = TextFormatter3.formatCompact(resources, count, true);
        return resources.getString(CountStrings.mutedCount, countString);
    }
}
