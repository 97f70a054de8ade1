/*
 * Holds composer text, a media id and a prefix flag, and copies them into a
 * TweetComposerDestination builder together with the media entity delivered through onResult.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ActionEntity;
import unnamed.AbstractBuilderProvider;
import unnamed.Callback9;
import unnamed.TweetComposerDestination;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonTweetComposerDestination extends AbstractBuilderProvider<TweetComposerDestination>
            implements Callback9 {

    @JsonField
    public String text;

    @JsonField
    public String mediaId;

    /**
     * A primitive, so a missing "is_prefix" key leaves it false.
     */
    @JsonField
    public boolean isPrefix;

    /**
     * Only set through onResult. It stays null if onResult is never called, and is then passed to
     * the builder as null.
     */
    private ActionEntity mediaEntity;

    @Override
    public String getName() {
        return mediaId;
    }

    @Override
    public void onResult(ActionEntity actionEntity) {
        mediaEntity = actionEntity;
    }

    @Override
    public TweetComposerDestination.Builder createBuilder() {
        // No value here is checked, so null text or a null media entity go straight into the
        // builder.
        return new TweetComposerDestination.Builder()
            .setText(text)
            .setMediaEntity(mediaEntity)
            .setPrefix(isPrefix);
    }
}
