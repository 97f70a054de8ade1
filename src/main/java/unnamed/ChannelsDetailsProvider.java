package unnamed;

import com.twitter.channels.details.ChannelsDetailsActivity;

public final class ChannelsDetailsProvider implements Provider3<ListDetailsArgs> {
    /**
     * Builds the args from the activity. The result passes through checkNotNull.
     */
    public static ListDetailsArgs create(ChannelsDetailsActivity channelsDetailsActivity) {
        return ProviderUtils3.checkNotNull(ListDetailsFactory.create(channelsDetailsActivity));
    }
}
