/*
 * Holds a list of followed user ids, serialized under the key followedUserIds because the naming
 * policy keeps field names as written; fromUserIds stores the given list without copying it.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.FIELD_NAME)
public class JsonFollowedUsers extends NotificationUserModelBase {
    @JsonField
    public List<Long> followedUserIds;

    public static JsonFollowedUsers fromUserIds(List<Long> followedUserIds) {
        JsonFollowedUsers userIds = new JsonFollowedUsers();
        userIds.followedUserIds = followedUserIds;
        return userIds;
    }
}
