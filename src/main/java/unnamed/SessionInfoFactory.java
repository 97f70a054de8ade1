/*
 * Builds a SessionInfo from a timestamp and the promoted tweet's impression id, using a null id
 * when no promoted tweet info is given.
 */
package unnamed;

public final class SessionInfoFactory {

    public static SessionInfo createSessionInfo(long timestamp, PromotedTweetInfo promotedTweetInfo) {
        String impressionId = null;

        if (promotedTweetInfo != null) {
            impressionId = promotedTweetInfo.impressionId;
        }

        return new SessionInfo(timestamp, impressionId);
    }
}
