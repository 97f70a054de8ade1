/*
 * Wraps a ScreenName's value as the location string and converts it back. fromModel returns null
 * for a null model or for one whose value isNullOrEmpty accepts, and toModel builds a ScreenName
 * only when isNotEmpty accepts the location.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.ScreenName;
import unnamed.StringUtilsKt;

/**
 * Json wrapper of ScreenName
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonFlowStartLocation extends NotificationUserModelBase<ScreenName> {
    public static JsonFlowStartLocation fromModel(ScreenName model) {
        if (model == null || StringUtilsKt.isNullOrEmpty(model.value)) {
            return null;
        }

        JsonFlowStartLocation json = new JsonFlowStartLocation();
        json.location = model.value;

        return json;
    }

    @JsonField
    public String location;

    /**
     * Stores the screen name string as given and returns this for chaining.
     */
    public JsonFlowStartLocation setLocation(String screenName) {
        this.location = screenName;
        return this;
    }

    @Override
    public ScreenName toModel() {
        return StringUtilsKt.isNotEmpty(this.location) ? new ScreenName(this.location) : null;
    }
}
