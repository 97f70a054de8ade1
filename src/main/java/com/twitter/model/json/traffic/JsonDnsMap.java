/*
 * Wraps the list of DNS records for one hostname and checks the list before use.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.StringPair3;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy =
        JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonDnsMap extends NotificationUserModelBase {

    @JsonField
    public List<StringPair3> records;

    /**
     * The map is valid only when the list is non-empty and every element is non-null and valid
     * itself. One bad record rejects the whole map, so [ok, null] returns false.
     */
    public boolean isValid() {
        if (records == null || records.isEmpty()) {
            return false;
        }

        for (StringPair3 record : records) {
            if (record == null || !record.isValid()) {
                return false;
            }
        }
        return true;
    }
}
