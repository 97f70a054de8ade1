/*
 * Maps a labeled value to a PublisherIdentifier by checking its runtime type against three known
 * kinds, each wrapped in its own identifier value class; anything else, null included, yields the
 * unknown identifier.
 */
package unnamed;

public class ActionMapper2 {
    ActionMapper2() {}

    public PublisherIdentifier map(ParcelableLabeled publisherId) {
        if (publisherId instanceof AdTimestamp) {
            long index = ((AdTimestamp) publisherId).getMillis();
            // A timestamp of zero or below does not return here and falls through to the unknown
            // identifier at the end.
            if (index > 0) {
                return new PublisherIdentifier(PublisherIdentifier.TWITTER_PUBLISHER_IDENTIFIER_VALUE, new TwitterIdValue(index));
            }
        } else if (publisherId instanceof TwitterPeriscopeUser) {
            final long index = ((TwitterPeriscopeUser) publisherId).getUserId();
            final String name = ((TwitterPeriscopeUser) publisherId).getUsername();
            return new PublisherIdentifier(PublisherIdentifier.TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER_VALUE,
                    new TwitterPeriscopeValue(index, name));
        } else if (publisherId instanceof PeriscopeBroadcast) {
            String index = ((PeriscopeBroadcast) publisherId).getBroadcastId();
            return new PublisherIdentifier(PublisherIdentifier.PERISCOPE_PUBLISHER_IDENTIFIER_VALUE,
                    new PeriscopePublisherIdentifier(index));
        }
        return new PublisherIdentifier(PublisherIdentifier.UNKNOWN_PUBLISHER_IDENTIFIER_VALUE, new UnknownValue());
    }
}
