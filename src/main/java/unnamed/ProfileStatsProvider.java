/*
 * Supplies ProfileStats created by ProfileStatsModule from the args, and checkNotNull throws on
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileStatsProvider implements Provider3<ProfileStats> {

    public static ProfileStats provideStats(TweetDetailActivity2Args args) {
        return Preconditions.checkNotNull(
                ProfileStatsModule.create(args)
        );
    }
}
