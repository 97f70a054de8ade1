package tv.periscope.android.api;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a user's broadcasts: the user and the cursor of the page, null for the first.
 */
public class UserBroadcastsPaginatedRequest extends PsRequest {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("cursor")
    public String cursor;

    public UserBroadcastsPaginatedRequest(String userId, String cursor) {
        this.userId = userId;
        this.cursor = cursor;
    }
}
