/*
 * Holds a DNS resolution response and turns it into a DnsMap with absolute expiry and poll times.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.DnsMap;
import unnamed.ImmutableMap;
import unnamed.ItemBinderMatchers;
import unnamed.NotificationUserModelBase;
import unnamed.StringUtilsKt;
import unnamed.SystemClock2;

@JsonObject(fieldNamingPolicy =
        JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonDnsResolve extends NotificationUserModelBase<DnsMap> {

    @JsonField
    public long pollAfterSeconds;

    @JsonField
    public long expiresInSeconds;

    @JsonField
    public Map<String, JsonDnsMap> hostnames;

    @Override
    public DnsMap create() {

        // If either duration is zero or negative, the shared empty DnsMap is returned instead of
        // null. For example, expiresInSeconds 0 gives DnsMap.EMPTY even when hostnames has
        // entries.
        if (expiresInSeconds <= 0 || pollAfterSeconds <= 0) {
            return DnsMap.EMPTY;
        }

        // A missing hostnames object is treated as empty, so the result has timestamps but no
        // entries.
        if (hostnames == null) {
            hostnames = ImmutableMap.empty();
        }

        ItemBinderMatchers matchers = ItemBinderMatchers.builder();

        for (Map.Entry<String, JsonDnsMap> entry : hostnames.entrySet()) {
            String key = entry.getKey();
            JsonDnsMap value = entry.getValue();

            // Entries with an empty key, a null value or any invalid record are left out without
            // failing the whole response.
            if (StringUtilsKt.isNotEmpty(key) && value != null && value.isValid()) {
                matchers.put(key, value.records);
            }
        }

        // Seconds are converted to milliseconds and added to one clock reading. For example, now
        // 1,000,000 and expiresInSeconds 300 give an expiry of 1,300,000.
        final long now = SystemClock2.getInstance().now();

        return DnsMap.create(
                now + TimeUnit.SECONDS.toMillis(expiresInSeconds),
                now + TimeUnit.SECONDS.toMillis(pollAfterSeconds),
                (Map) matchers.build());
    }
}
