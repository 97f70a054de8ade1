/*
 * Carries a user id with blocking and protected-follow-request flags, keyed in JSON by their
 * lower-case-with-underscores names, and converts them to a FriendshipStatus.
 */
package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.FriendshipStatus;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonMultipleFriendshipResponse extends NotificationUserModelBase<FriendshipStatus> {
    @JsonField
    public long id;
    @JsonField
    public boolean isBlocking;
    @JsonField
    public boolean isProtectedFollowRequest;

    @Override
    public FriendshipStatus toModel() {
        // The builder receives all three parsed values, so a key missing from the JSON reaches it
        // as 0 or false.
        return new FriendshipStatus.Builder().setId(this.id).setProtectedFollowRequest(this.isProtectedFollowRequest).setBlocking(this.isBlocking).build();
    }
}
