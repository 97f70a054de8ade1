/*
 * Holds the backup codes list and wraps it in a BackupCodes.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.BackupCodes;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonBackupCodeRequest extends NotificationUserModelBase<BackupCodes> {

    /**
     * Null when the response has no codes field or its value is not an array; otherwise holds the
     * non-null entries in order.
     */
    @JsonField(name = "codes")
    public String[] codes;

    @Override
    public BackupCodes toModel() {
        return new BackupCodes(codes);
    }
}
