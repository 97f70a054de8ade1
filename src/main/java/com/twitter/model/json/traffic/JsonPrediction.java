/*
 * Holds a traffic prediction read from snake_case JSON and checks it before use.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;
import java.util.Map;

import unnamed.StringUtilsKt;
import unnamed.TrafficCandidate;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy =
        JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonPrediction extends NotificationUserModelBase {

    @JsonField
    public Map<String, String> context;

    @JsonField
    public String controlMeasurementUrl;

    @JsonField
    public List<TrafficCandidate> candidates;

    @JsonField
    public boolean rewriteWithWinner;

    /**
     * A prediction is valid only with a non-empty control URL and a non-empty candidate list in
     * which every element is non-null and valid. A single bad candidate makes the whole prediction
     * invalid. context and rewriteWithWinner are not checked.
     */
    public boolean isValid() {
        if (StringUtilsKt.isNullOrEmpty(controlMeasurementUrl)
                || candidates == null || candidates.isEmpty()) {
            return false;
        }

        for (TrafficCandidate candidate : candidates) {
            if (candidate == null || !candidate.isValid()) {
                return false;
            }
        }
        return true;
    }
}
