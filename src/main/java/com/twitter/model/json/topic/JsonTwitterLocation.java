/*
 * Holds a location as read from JSON, with each key named explicitly since no naming policy is
 * set. toModel passes the four values positionally to the TwitterLocation constructor: name,
 * woeId, countryName, countryCode.
 */
package com.twitter.model.json.topic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.TwitterLocation;

/** JSON representation of {@link TwitterLocation}. */
@JsonObject
public class JsonTwitterLocation extends NotificationUserModelBase<TwitterLocation> {

    @JsonField(name = "name")
    public String name;
    @JsonField(name = "woeid")
    public long woeId;
    @JsonField(name = "country")
    public String countryName;
    @JsonField(name = "countryCode")
    public String countryCode;

    @Override
    public TwitterLocation toModel() {
        return new TwitterLocation(name, woeId, countryName, countryCode);
    }
}
