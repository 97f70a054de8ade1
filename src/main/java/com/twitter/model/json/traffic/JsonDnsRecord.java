/*
 * Holds one DNS record's address and type from JSON and turns them into a StringPair3.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.StringPair3;
import unnamed.StringUtilsKt;

@JsonObject(fieldNamingPolicy =
        JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonDnsRecord extends NotificationUserModelBase<StringPair3> {
    @JsonField
    public String address;

    @JsonField
    public String type;

    @Override
    public StringPair3 create() {
        // Only the address is required: an empty or missing address yields null. A null type is
        // passed through unchanged.
        if (StringUtilsKt.isNullOrEmpty(address)) {
            return null;
        } else {
            return new StringPair3(address, type);
        }
    }
}
