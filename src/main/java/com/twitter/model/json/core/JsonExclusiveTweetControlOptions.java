/*
 * A marker object with no fields; parsing only checks that the value is a JSON object.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonExclusiveTweetControlOptions extends NotificationUserModelBase {

}
