/*
 * Holds the list of community tweet reports from the items key and passes that field as is to
 * CommunityReportsSlice, so the list can be null when the key is missing.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.CommunityReportsSlice;
import unnamed.CommunityTweetReport;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonCommunityReportsSlice extends NotificationUserModelBase<CommunityReportsSlice> {
    @JsonField public List<CommunityTweetReport> items;

    @Override
    public CommunityReportsSlice toModel() {
        return new CommunityReportsSlice(items);
    }
}
