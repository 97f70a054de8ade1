/*
 * Holds the reply, retweet and favorite counts read from JSON and copies them into an
 * EngagementCount builder. The snake_case keys come from the field names through the naming
 * policy. Any count missing from the input stays 0.
 */
package com.twitter.model.json.notifications;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.EngagementCount;
import unnamed.AbstractBuilderProvider;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonEngagementCount extends AbstractBuilderProvider<EngagementCount> {

    @JsonField
    public long replyCount;

    @JsonField
    public long retweetCount;

    @JsonField
    public long favoriteCount;

    @Override
    public EngagementCount.Builder createBuilder() {
        return new EngagementCount.Builder()
                .setReplyCount(replyCount)
                .setRetweetCount(retweetCount)
                .setFavoriteCount(favoriteCount);
    }
}
