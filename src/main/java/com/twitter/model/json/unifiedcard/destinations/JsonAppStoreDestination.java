/*
 * Holds a parsed app-store destination and turns it into an AppStoreDestination builder. Store
 * data comes either from the JSON "app_store_data" list or from setDestinationInfo. When both are
 * present, the converted JSON list wins.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.twitter.model.json.unifiedcard.JsonAppStoreData;

import java.util.List;

import unnamed.AbstractBuilderProvider;
import unnamed.AppStoreData;
import unnamed.AppStoreDataConverter;
import unnamed.AppStoreDataHolder;
import unnamed.AppStoreDestination;
import unnamed.ObjectChecks;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAppStoreDestination extends AbstractBuilderProvider<AppStoreDestination>
        implements AppStoreDataHolder {

    @JsonField
    public String appId;

    @JsonField
    public List<JsonAppStoreData> appStoreData;

    /**
     * Set from outside through setDestinationInfo, or replaced in createBuilder by the converted
     * appStoreData list.
     */
    private AppStoreData destinationInfo;

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void setDestinationInfo(AppStoreData appStoreData) {
        destinationInfo = appStoreData;
    }

    @Override
    public AppStoreDestination.Builder createBuilder() {
        // Without an app_store_data list, createBuilder relies on setDestinationInfo having been
        // called first. The value passes through ObjectChecks.checkNotNull before it reaches the
        // builder.
        if (appStoreData != null) {
            destinationInfo = AppStoreDataConverter.convert(appStoreData).createBuilder().build();
        }
        return new AppStoreDestination.Builder().setStoreData(ObjectChecks.checkNotNull(destinationInfo));
    }
}
