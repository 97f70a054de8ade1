/*
 * Holds one parsed user mention and turns it into an ImageEntity.MentionEntityBuilder.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.ImageEntity;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonMentionEntity extends AbstractBuilderProvider<ImageEntity> {
    @JsonField
    public String screenName;

    @JsonField(name = {"id_str", "id"})
    public long id;

    @JsonField
    public String name;

    /**
     * Defaults to {-1, -1}, so an entity without an "indices" field still gives a start and end of
     * -1.
     */
    @JsonField
    public int[] indices = { -1, -1 };

    /**
     * Reads indices[0] as the start and indices[1] as the end, so indices must be non-null and
     * hold at least two entries.
     */
    @Override
    public ImageEntity.MentionEntityBuilder createBuilder() {
        return new ImageEntity.MentionEntityBuilder()
                .setStart(indices[0])
                .setEnd(indices[1])
                .setScreenName(screenName)
                .setUserId(id)
                .setName(name);
    }
}
