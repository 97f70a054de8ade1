/*
 * Gathers the fields of a playable destination and builds a PlayableDestination. Unlike the
 * app-store destinations, store data never comes from JSON here. It has to be supplied through
 * setDestinationInfo, and the click handler through setClickHandler, before createBuilder runs.
 * The raw "button_destination" string is exposed through getButtonDestination, while the builder
 * receives the handler object instead.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.AppStoreData;
import unnamed.ClickableDestination;
import unnamed.AppStoreDataHolder;
import unnamed.ObjectChecks;
import unnamed.PlayableDestination;
import unnamed.SerializableBase;
import unnamed.UrlData;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonPlayableDestination extends AbstractBuilderProvider<PlayableDestination>
        implements AppStoreDataHolder, ClickableDestination {

    @JsonField
    public String appId;

    @JsonField
    public UrlData urlData;

    /**
     * The explicit name is the same one the lower-case-with-underscores policy would give this
     * field.
     */
    @JsonField(name = "button_destination")
    public String buttonDestination;

    private AppStoreData destinationInfo;
    /**
     * Stays null unless setClickHandler was called, and is passed to the builder as it is.
     */
    private SerializableBase clickHandler;

    @Override
    public String getButtonDestination() {
        return buttonDestination;
    }

    @Override
    public void setClickHandler(SerializableBase handler) {
        clickHandler = handler;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void setDestinationInfo(AppStoreData appStoreData) {
        destinationInfo = appStoreData;
    }

    @Override
    public PlayableDestination.Builder createBuilder() {
        // Needs destinationInfo from setDestinationInfo, which goes through
        // ObjectChecks.checkNotNull, and urlData from parsing.
        return new PlayableDestination.Builder()
            .setStoreData(ObjectChecks.checkNotNull(destinationInfo))
            .setUrl(urlData.url)
            .setVanity(urlData.vanity)
            .setTcoUrl(urlData.tcoUrl)
            .setButtonDestination(clickHandler);
    }
}
