/*
 * A contact entry as JSON: a long id and an int item, each left at 0 when its key is absent.
 */
package com.twitter.model.json.contacts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonContact extends NotificationUserModelBase {

    @JsonField
    public long id;

    @JsonField
    public int item;

}
