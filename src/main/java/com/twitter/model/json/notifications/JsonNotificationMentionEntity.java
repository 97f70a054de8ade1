/*
 * Holds one user mention read from JSON and turns it into an ImageEntity mention builder. The
 * mention's start and end positions come from the indices pair.
 */
package com.twitter.model.json.notifications;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ImageEntity;
import unnamed.AbstractBuilderProvider;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonNotificationMentionEntity extends AbstractBuilderProvider<ImageEntity> {

    @JsonField
    public long userId;

    @JsonField
    public String name;

    @JsonField
    public String screenName;

    /**
     * When the input has no indices key, this default makes both start and end -1.
     */
    @JsonField
    public int[] indices = new int[] {-1, -1};

    @Override
    public ImageEntity.MentionEntityBuilder createBuilder() {
        // Start and end are read from the first two entries of indices.
        return new ImageEntity.MentionEntityBuilder()
                .setStart(indices[0])
                .setEnd(indices[1])
                .setScreenName(screenName)
                .setUserId(userId)
                .setName(name);
    }
}
