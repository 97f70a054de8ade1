/*
 * A plain holder for four integer colour channels; a channel missing from the input stays 0.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonColor extends NotificationUserModelBase {

    @JsonField
    public int blue;

    @JsonField
    public int green;

    @JsonField
    public int red;

    @JsonField
    public int opacity;
}
