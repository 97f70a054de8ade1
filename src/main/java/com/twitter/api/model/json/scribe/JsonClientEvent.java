/*
 * Model holding one event name, which the underscore naming policy maps to the JSON key
 * "event_name".
 */
package com.twitter.api.model.json.scribe;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonClientEvent extends NotificationUserModelBase {

    @JsonField
    public String eventName;
}
