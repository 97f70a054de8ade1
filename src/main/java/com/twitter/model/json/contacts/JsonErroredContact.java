/*
 * A contact entry carrying an int code, an int item and a string message; the numbers stay 0 and
 * message null when absent.
 */
package com.twitter.model.json.contacts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonErroredContact extends NotificationUserModelBase {

    @JsonField
    public int code;

    @JsonField
    public int item;

    @JsonField
    public String message;
}
