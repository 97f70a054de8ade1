/*
 * Wire model for whether the user is subscribed to an audio space; the naming policy maps
 * isSubscribed to "is_subscribed", and toModel wraps it in an AudioSpaceSubscription.
 */
package com.twitter.rooms.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AudioSpaceSubscription;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAudioSpaceIsSubscribed extends NotificationUserModelBase<AudioSpaceSubscription> {

    @JsonField
    public boolean isSubscribed;

    @Override
    public AudioSpaceSubscription toModel() {
        return new AudioSpaceSubscription(isSubscribed);
    }
}
