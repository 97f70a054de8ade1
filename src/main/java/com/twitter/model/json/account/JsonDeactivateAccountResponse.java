/*
 * Carries the status string and passes it to a NamedValue2 in toModel.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NamedValue2;
import unnamed.NotificationUserModelBase;

/** JSON model for the deactivate response */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonDeactivateAccountResponse extends NotificationUserModelBase<NamedValue2> {

    /**
     * Null unless the response has a scalar status value; numbers and booleans arrive as their
     * text.
     */
    @JsonField
    public String status;

    @Override
    public NamedValue2 toModel() {
        return new NamedValue2(status);
    }
}
