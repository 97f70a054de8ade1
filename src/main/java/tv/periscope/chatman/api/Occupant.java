package tv.periscope.chatman.api;

import com.google.gson.annotations.SerializedName;

/** One viewer present in a chat room, as the chat server lists them. */
public class Occupant {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("twitter_id")
    public String twitterId;
    @SerializedName("username")
    public String username;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("profile_image_url")
    public String profileImageUrl;
    @SerializedName("participant_index")
    public Long participantIndex;
}
