/*
 * Builds the list details arguments for a channels details activity through ListDetailsFactory,
 * and throws an exception if the result is null.
 */
package unnamed;

import com.twitter.channels.details.ChannelsDetailsActivity;
import dagger.internal.Preconditions;

public final class ChannelsDetailsProvider implements Provider3<ListDetailsArgs> {
    public static ListDetailsArgs create(ChannelsDetailsActivity channelsDetailsActivity) {
        return Preconditions.checkNotNull(ListDetailsFactory.create(channelsDetailsActivity));
    }
}
