package com.twitter.model.json.timeline.wtf;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

/**
 * Represents a Header Avatar model. Contains the user id parameter.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonHeaderAvatar extends NotificationUserModelBase {

    /**
     * Serialized as "user_id" through the underscore naming policy on the class.
     */
    @JsonField
    public String userId;

}
