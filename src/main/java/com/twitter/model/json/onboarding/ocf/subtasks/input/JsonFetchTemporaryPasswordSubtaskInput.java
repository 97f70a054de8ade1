/*
 * Carries the password entered for a temporary-password subtask and builds it from an InputAction.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.InputAction;
import unnamed.ObjectUtils;
import unnamed.TemporaryPasswordData;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonFetchTemporaryPasswordSubtaskInput extends JsonDefaultSubtaskInput {
    @JsonField
    public String password;

    public static JsonFetchTemporaryPasswordSubtaskInput fromModel(InputAction inputAction) {
        JsonFetchTemporaryPasswordSubtaskInput SubtaskInput = new JsonFetchTemporaryPasswordSubtaskInput();
        // The link id is read unconditionally, so the action's uiLink must be non-null.
        SubtaskInput.link = inputAction.uiLink.linkId;
        if (inputAction.inputData != null) {
            // The password stays null when the action has no input data; otherwise inputData is
            // passed through ObjectUtils.cast and read as TemporaryPasswordData.
            SubtaskInput.password = ((TemporaryPasswordData) ObjectUtils.cast(inputAction.inputData)).password;
        }
        return SubtaskInput;
    }
}
