/*
 * The request body for fetching user recommendations holds the subtask id, the flow token, a
 * location string and the ids of followed users, each set through chainable setters that return
 * this.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.LocationConverter;
import unnamed.v4l;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonFetchUserRecommendationsRequestInput extends v4l {
    @JsonField
    public String subtaskId = null;

    @JsonField
    public String flowToken = null;

    @JsonField
    public String location = null;

    @JsonField
    public List<Long> follows;

    public JsonFetchUserRecommendationsRequestInput setFlowToken(String flowToken) {
        this.flowToken = flowToken;
        return this;
    }

    public JsonFetchUserRecommendationsRequestInput setFollows(List<Long> follows) {
        this.follows = follows;
        return this;
    }

    /**
     * Unlike the other setters, this one takes an int country code and stores the string that
     * LocationConverter produces for it, using a new converter on every call.
     */
    public JsonFetchUserRecommendationsRequestInput setLocation(int countryCode) {
        this.location = new LocationConverter().convertToString(countryCode);
        return this;
    }

    public JsonFetchUserRecommendationsRequestInput setSubtaskId(String subtaskId) {
        this.subtaskId = subtaskId;
        return this;
    }
}
