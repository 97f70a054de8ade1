/*
 * Holds a user id and reaction key from a notification JSON object. toModel converts them into a
 * NotificationUser: the builder wraps the id with UserIdentifier.fromId and looks up the key with
 * ReactionType fromKey.
 */
package com.twitter.model.json.notificationstab;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonNotificationUserContainer extends NotificationUserModelBase<NotificationUser> {

    @JsonField(name = "id")
    public long userId;

    @JsonField
    public String reactionType = "";

    @Override
    public NotificationUser toModel() {
        return new NotificationUser.NotificationUserBuilder()
                .setUserId(userId)
                .setReactionType(reactionType)
                .build();
    }
}
