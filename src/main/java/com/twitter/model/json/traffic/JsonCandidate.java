/*
 * Holds a candidate's name, measurement URL and context map, read from snake_case JSON, and turns
 * them into a TrafficCandidate.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;

import unnamed.ImmutableMap;
import unnamed.NotificationUserModelBase;
import unnamed.StringUtilsKt;
import unnamed.TrafficCandidate;

@JsonObject(fieldNamingPolicy =
        JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonCandidate extends NotificationUserModelBase<TrafficCandidate> {

    @JsonField
    public Map<String, String> context;

    @JsonField
    public String measurementUrl;

    @JsonField
    public String name;

    @Override
    public TrafficCandidate create() {
        // Both name and measurementUrl must be non-empty, otherwise the result is null. context is
        // passed through ImmutableMap.copyOf for the TrafficCandidate.
        if (!StringUtilsKt.isNullOrEmpty(name) && !StringUtilsKt.isNullOrEmpty(measurementUrl)) {
            return new TrafficCandidate(name, measurementUrl, ImmutableMap.copyOf(context));
        } else {
            return null;
        }
    }
}
