/*
 * Holds one community tweet report read from JSON and turns it into a CommunityTweetReport.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

import unnamed.CommunityRule;
import unnamed.CommunityTweetReport;
import unnamed.NotificationUserModelBase;
import unnamed.UserCommunityRelationship;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonCommunityTweetReport extends NotificationUserModelBase<CommunityTweetReport> {
    @JsonField
    public UserCommunityRelationship reporterRelationship;

    @JsonField
    public CommunityRule rule;

    @JsonField
    public long createdAt;

    @Override
    public CommunityTweetReport toModel() {
        // new Date reads createdAt as milliseconds since the epoch, so a report without created_at
        // gets the epoch as its date. The relationship and rule pass through as they are and can
        // be null.
        return new CommunityTweetReport(new Date(createdAt), reporterRelationship, rule);
    }
}
