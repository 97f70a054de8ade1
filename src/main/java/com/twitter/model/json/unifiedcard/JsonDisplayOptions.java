/*
 * Carries three display flags, each false unless the JSON sets it, and copies them into a
 * DisplayOptions builder.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.DisplayOptions;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonDisplayOptions extends AbstractBuilderProvider<DisplayOptions>{

    @JsonField
    public boolean hideBorder;

    @JsonField
    public boolean hideBottomPadding;

    @JsonField
    public boolean shouldAutoAdvance;

    @Override
    public DisplayOptions.DisplayOptionsBuilder createBuilder() {
        // Each flag passes straight through with no defaulting or checks.
        return new DisplayOptions.DisplayOptionsBuilder().hideBorder(hideBorder).hideBottomPadding(hideBottomPadding).shouldAutoAdvance(shouldAutoAdvance);
    }
}
