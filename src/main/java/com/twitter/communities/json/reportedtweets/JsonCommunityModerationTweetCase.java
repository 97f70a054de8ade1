/*
 * Holds one reported tweet case read from JSON and builds a CommunityModerationTweetCase from it.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

import unnamed.ActionList;
import unnamed.CommunityModerationTweetCase;
import unnamed.CommunityReportsSlice;
import unnamed.CommunityTweetReport;
import unnamed.ModeratedTweet;
import unnamed.ModeratedTweetConverter;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonCommunityModerationTweetCase extends NotificationUserModelBase<CommunityModerationTweetCase> {
    @JsonField
    public String id;

    @JsonField
    public String restId;

    @JsonField
    public int reportCount;

    /**
     * The explicit name is the same one the underscore naming policy would derive from
     * reportCreatedAtMax.
     */
    @JsonField(name = "report_created_at_max")
    public long reportCreatedAtMax;

    @JsonField
    public ModeratedTweet.TweetResults tweetResults;

    @JsonField
    public CommunityReportsSlice reportsSlice;

    @Override
    public CommunityModerationTweetCase toModel() {
        // new Date reads reportCreatedAtMax as milliseconds since the epoch, so a case without
        // that key gets the epoch as its date. A missing reports slice becomes ActionList.empty()
        // instead of null.
        return new CommunityModerationTweetCase(
                id,
                restId,
                reportCount,
                new Date(reportCreatedAtMax),
                ModeratedTweetConverter.fromTweetResults(tweetResults),
                reportsSlice == null ? ActionList.<CommunityTweetReport>empty() : reportsSlice.getItems());
    }
}
