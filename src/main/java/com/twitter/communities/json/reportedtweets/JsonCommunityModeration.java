/*
 * Holds the tweet case count read from JSON, and toModel passes that Integer to
 * CommunityModeration as is, so a missing count reaches the model as null.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.CommunityModeration;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonCommunityModeration extends NotificationUserModelBase<CommunityModeration> {
    @JsonField
    public Integer tweetCaseCount;

    @Override
    public CommunityModeration toModel() {
        return new CommunityModeration(tweetCaseCount);
    }
}
