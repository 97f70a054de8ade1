/*
 * Holds draft tweet metadata as read from JSON and turns it into a Timestamp builder, using the
 * nested draft tweet's restId when present.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.NotificationUserModelBase;
import unnamed.Timestamp;

@JsonObject
public class JsonTimelineDraftTweetMetadata extends AbstractBuilderProvider<Timestamp> {

    @JsonField
    public long id;

    @JsonField
    public JsonDraftTweetInfo draftTweet;

    @Override
    public Timestamp.TimestampBuilder createBuilder() {
        // The nested draft tweet's id takes precedence over the top-level id
        final long timestamp;
        // A present draftTweet wins even without a restId: {"id":5,"draftTweet":{}} gives 0,
        // {"id":5} gives 5 and {"id":5,"draftTweet":{"restId":9}} gives 9.
        if (draftTweet != null) {
            timestamp = draftTweet.restId;
        } else {
            timestamp = id;
        }
        return new Timestamp.TimestampBuilder().setTimestamp(timestamp);
    }

    @JsonObject
    public static class JsonDraftTweetInfo extends NotificationUserModelBase {

        @JsonField
        public long restId;
    }
}
