/*
 * Holds an audio space guest's JSON fields and converts them into an AudioSpaceGuest through
 * toModel.
 */
package com.twitter.fleets.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AudioSpaceGuest;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAudioSpaceGuest extends NotificationUserModelBase<AudioSpaceGuest> {

    @JsonField
    public String sessionUuid = "";

    @JsonField
    public String userId = "";

    @JsonField
    public Long twitterUserId = Long.valueOf(0);

    @Override
    public AudioSpaceGuest toModel() {
        // The arguments are passed in the order userId, sessionUuid, twitterUserId, not the
        // declaration order. twitterUserId is null after a JSON null.
        return new AudioSpaceGuest(userId, sessionUuid, twitterUserId);
    }
}
