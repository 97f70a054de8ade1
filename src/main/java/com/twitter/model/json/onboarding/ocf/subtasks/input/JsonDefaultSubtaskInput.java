/*
 * Input payload that records which link the user chose. fromSubtaskData fills link from the linkId
 * of the action's UiLink.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.InputAction;
import unnamed.HandlerHelper;
import unnamed.OnboardingSubtask;
import unnamed.OnboardingInputData;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonDefaultSubtaskInput extends OnboardingInputData {

    @JsonField
    public String link;

    public static JsonDefaultSubtaskInput fromSubtaskData(OnboardingSubtask subtask, InputAction inputAction) {
        JsonDefaultSubtaskInput output = new JsonDefaultSubtaskInput();
        // uiLink goes through HandlerHelper.checkNotNull before linkId is read.
        output.link = HandlerHelper.checkNotNull(inputAction.uiLink).linkId;
        return output;
    }
}
