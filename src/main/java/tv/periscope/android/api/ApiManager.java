package tv.periscope.android.api;

import unnamed.SafetyCategory;

/**
 * The live-video API's client. Each call starts one request and returns its request id; the result
 * comes back as an event on the event bus, matched by that id.
 */
public interface ApiManager {

    AuthedApiService authedApiService();

    String getFollowers();

    String getMutualFollows();

    String getChannelsForMember(String channelId);

    String getUserById(String userId);

    String getUserByUsername(String username);

    String replayThumbnailPlaylist(String broadcastId);

    String reportBroadcast(String broadcastId, SafetyCategory category, String guestUserId, long timecodeSec);
}
