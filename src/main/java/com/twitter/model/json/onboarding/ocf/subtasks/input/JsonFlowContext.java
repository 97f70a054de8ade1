/*
 * Mirrors a FlowStartInfo as JSON with a start location, a debug override map and a referrer
 * context. fromModel wraps each part in its JSON form, and toModel rebuilds the FlowStartInfo from
 * them. The model needs a start location: without one, toModel returns null.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;

import unnamed.FlowStartInfo;
import unnamed.NotificationUserModelBase;
import unnamed.ReferrerInfo;
import unnamed.ScreenName;

/**
 * Json wrapper of FlowStartInfo
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonFlowContext extends NotificationUserModelBase<FlowStartInfo> {
    public static JsonFlowContext fromModel(FlowStartInfo model) {
        if (model == null) {
            return null;
        }

        JsonFlowContext json = new JsonFlowContext();
        json.startLocation = JsonFlowStartLocation.fromModel(model.startLocation);
        // The map reference is shared with the model, not copied.
        json.debugOverrides = model.debugOverrides;
        json.referrerContext = JsonReferrerContext.fromModel(model.referrerInfo);

        return json;
    }

    @JsonField
    public JsonFlowStartLocation startLocation;
    @JsonField
    public Map<String, String> debugOverrides;
    @JsonField
    public JsonReferrerContext referrerContext;

    @Override
    public FlowStartInfo toModel() {
        ScreenName startLocation = this.startLocation != null ? this.startLocation.toModel() : null;
        ReferrerInfo referrerInfo = this.referrerContext != null ? this.referrerContext.toModel() : null;
        // For example, a FlowStartInfo whose screen name is empty gets a null startLocation from
        // fromModel, so a later toModel returns null.
        return startLocation != null
                        ? new FlowStartInfo(startLocation, debugOverrides, referrerInfo)
                        : null;
    }
}
