/*
 * Holds per-host recommendations with their timing and turns them into a TimedEntityList of
 * recommendations stamped with absolute times.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ActionList;
import unnamed.Clock3;
import unnamed.ImmutableMap;
import unnamed.NotificationUserModelBase;
import unnamed.StringUtilsKt;
import unnamed.TimedEntityList;

@JsonObject(fieldNamingPolicy =
        JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonRecommendations extends NotificationUserModelBase<TimedEntityList> {

    @JsonField
    public long pollAfterSeconds;

    @JsonField
    public long expiresInSeconds;

    @JsonField
    public Map<String, JsonServerRecommendation> perHostRecommendations;

    @Override
    public TimedEntityList create() {

        // Only expiresInSeconds is checked here, and a zero or negative value yields null.
        // pollAfterSeconds is not checked.
        if (expiresInSeconds <= 0) {
            return null;
        }

        // A missing map is treated as empty, giving a list that has timestamps but no entries.
        if (perHostRecommendations == null) {
            perHostRecommendations = ImmutableMap.empty();
        }

        // The capacity is the number of hosts, which is the most entries the loop below can add.
        ActionList action = ActionList.withCapacity(
                perHostRecommendations.size());


        for (Map.Entry<String, JsonServerRecommendation> entry :
                perHostRecommendations.entrySet()) {
            String key = entry.getKey();
            JsonServerRecommendation value = entry.getValue();

            // Hosts with an empty name, a null value or an invalid recommendation are skipped.
            // Each value that is kept builds its recommendation from its host key.
            if (StringUtilsKt.isNotEmpty(key) && value != null && value.isValid()) {
                action.add(value.createRecommendation(key));
            }
        }

        // Each offset is converted to milliseconds and added to the clock reading, so
        // expiresInSeconds 60 adds 60,000. The clock is read separately for each of the two
        // timestamps.
        return new TimedEntityList(
                Clock3.now() + TimeUnit.SECONDS.toMillis(expiresInSeconds),
                Clock3.now() + TimeUnit.SECONDS.toMillis(pollAfterSeconds),
                (List) action.toList());
    }
}
