/*
 * Binds a broadcast id string from JSON and supplies a TextPayload builder whose value is that id.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.Preconditions2;
import unnamed.TextPayload;

@JsonObject
public class JsonBroadcastId extends AbstractBuilderProvider<TextPayload> {
    @JsonField
    public String broadcastId;

    /**
     * The id goes through Preconditions2.checkNotNull before it is set as the payload value.
     */
    @Override
    public TextPayload.Builder createBuilder() {
        return new TextPayload.Builder()
                .setValue(Preconditions2.checkNotNull(broadcastId));
    }
}
