/*
 * Input payload carrying one boolean, result, which fromInput copies from a BooleanFieldObject.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.BooleanFieldObject;
import unnamed.OnboardingInputData;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonBooleanSettingsInputData extends OnboardingInputData {

    @JsonField
    public boolean result;

    public static JsonBooleanSettingsInputData fromInput(BooleanFieldObject input) {
        JsonBooleanSettingsInputData output = new JsonBooleanSettingsInputData();
        // input is dereferenced directly, so it must not be null.
        output.result = input.value;
        return output;
    }
}
