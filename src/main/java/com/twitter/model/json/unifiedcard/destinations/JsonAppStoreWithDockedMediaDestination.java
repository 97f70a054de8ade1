/*
 * Collects app-store data and a docked media entity and combines them into an
 * AppStoreWithDockedMediaDestination builder. Store data comes from the JSON list or from
 * setDestinationInfo. The media entity comes from the JSON media object or from onResult. In both
 * cases the value taken from JSON replaces the one set from outside when it is present. A
 * placeholder entity makes sure that some media entity is always passed on.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.twitter.model.json.core.JsonApiMedia;
import com.twitter.model.json.unifiedcard.JsonAppStoreData;

import java.util.List;

import unnamed.ActionEntity;
import unnamed.AbstractBuilderProvider;
import unnamed.AppStoreData;
import unnamed.AppStoreDataConverter;
import unnamed.AppStoreDataHolder;
import unnamed.AppStoreWithDockedMediaDestination;
import unnamed.Callback9;
import unnamed.ObjectChecks;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAppStoreWithDockedMediaDestination
        extends AbstractBuilderProvider<AppStoreWithDockedMediaDestination>
        implements Callback9, AppStoreDataHolder {

        @JsonField
    public String appId;

        /**
         * Returned by getName, and written back as "media_id" by the mapper.
         */
        @JsonField
    public String mediaId;

        /**
         * When present, createBuilder converts it, and the result takes precedence over any entity
         * delivered through onResult.
         */
        @JsonField
    public JsonApiMedia media;

        @JsonField
    public List<JsonAppStoreData> appStoreData;

    /**
     * Filled by onResult or by createBuilder. It is never null once createBuilder has passed the
     * fallback step.
     */
    private ActionEntity mediaEntity;

        /**
         * Filled by setDestinationInfo, or from the converted appStoreData list.
         */
        private AppStoreData destinationInfo;

    /**
     * Exposes media_id for Callback9; the entity arrives through onResult.
     */
    @Override
    public String getName() {
        return mediaId;
    }

    @Override
    public void onResult(ActionEntity actionEntity) {
        mediaEntity = actionEntity;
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
    public AppStoreWithDockedMediaDestination.Builder createBuilder() {
        // Converting media here overwrites whatever onResult stored earlier.
        if (media != null) {
            mediaEntity = media.toActionEntity();
        }

        // without any media, fall back to an entity of unknown type
        if (mediaEntity == null) {
            mediaEntity = new ActionEntity.Builder().setType(ActionEntity.Type.UNKNOWN).build();
        }

                // Without a store-data list, setDestinationInfo must have been called before
                // createBuilder, because destinationInfo then has no other source.
                if (appStoreData != null) {
            destinationInfo = AppStoreDataConverter.convert(appStoreData).createBuilder().build();
        }

                return new AppStoreWithDockedMediaDestination.Builder()
                .setStoreData(ObjectChecks.checkNotNull(destinationInfo))
                .setMediaEntity(ObjectChecks.checkNotNull(mediaEntity));
    }
}
