package tv.periscope.android.api;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a user's broadcasts, with the cursor of the next page (empty after the last).
 */
public class UserBroadcastsPaginatedResponse {

    @SerializedName("cursor")
    public String cursor;
}
