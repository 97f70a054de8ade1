/*
 * Holds a pass flag and a message, and builds a PasswordStrength from them in that argument order.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.PasswordStrength;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonPasswordStrength extends NotificationUserModelBase<PasswordStrength> {
    /**
     * Defaults to false when pass is absent or JSON null.
     */
    @JsonField(name = {"pass"})
    public boolean pass;

    @JsonField(name = {"message"})
    public String message;

    @Override
    public PasswordStrength toModel() {
        return new PasswordStrength(pass, message);
    }
}
