/*
 * Collects url data and a media entity for a BrowserWithMediaDestination builder. The media entity
 * comes from the JSON media object when present, and otherwise from an earlier onResult call.
 * Unlike the docked-media destination, no placeholder entity is substituted, so one of these two
 * sources has to supply it.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.twitter.model.json.core.JsonApiMedia;

import unnamed.ActionEntity;
import unnamed.AbstractBuilderProvider;
import unnamed.BrowserWithMediaDestination;
import unnamed.Callback9;
import unnamed.ObjectChecks;
import unnamed.UrlData;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonBrowserWithMediaDestination
        extends AbstractBuilderProvider<BrowserWithMediaDestination>
        implements Callback9 {

    @JsonField
    public UrlData urlData;

    @JsonField
    public String mediaId;

    @JsonField
    public JsonApiMedia media;

    /**
     * Set by onResult, or from media in createBuilder when media is present.
     */
    private ActionEntity mediaEntity;

    @Override
    public String getName() {
        return ObjectChecks.checkNotBlank(mediaId);
    }

    @Override
    public void onResult(ActionEntity actionEntity) {
        mediaEntity = actionEntity;
    }

    @Override
    public BrowserWithMediaDestination.Builder createBuilder() {
        // Overwrites any entity stored earlier by onResult.
        if (media != null) {
            mediaEntity = media.toActionEntity();
        }

        // Needs urlData to have been set by parsing, and passes mediaEntity through
        // ObjectChecks.checkNotNull.
        return new BrowserWithMediaDestination.Builder()
            .setUrl(urlData.url)
            .setVanity(urlData.vanity)
            .setTcoUrl(urlData.tcoUrl)
                .setMediaEntity(ObjectChecks.checkNotNull(mediaEntity));
    }
}
