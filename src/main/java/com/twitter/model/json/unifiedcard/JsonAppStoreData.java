/*
 * Holds one app store entry as read from JSON and turns it into an AppStoreData builder. The icon
 * URL comes from media. createBuilder takes media from appIconMedia, or it was received earlier
 * through the Callback9 methods, where getName exposes iconMediaKey and onResult keeps an image
 * result.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.twitter.model.json.core.JsonApiMedia;
import com.twitter.model.json.unifiedcard.components.JsonRatingsContent;
import com.twitter.model.json.unifiedcard.components.JsonTextContent;

import unnamed.ActionEntity;
import unnamed.AbstractBuilderProvider;
import unnamed.AppStoreData;
import unnamed.AppStoreRatings;
import unnamed.Callback9;
import unnamed.CurrencyPicker;
import unnamed.EnumConverterBase;
import unnamed.NullableBooleans;
import unnamed.Preconditions2;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAppStoreData extends AbstractBuilderProvider<AppStoreData> implements Callback9 {
    /**
     * Set by onResult or createBuilder, and read only for iconUrl.
     */
    private ActionEntity media;

    @JsonField
    public String id;

    @JsonField
    public String url;

    @JsonField
    public String urlResolved;

    @JsonField
    public JsonTextContent title;

    @JsonField
    public JsonTextContent description;

    @JsonField
    public JsonTextContent category;

    @JsonField
    public JsonRatingsContent ratings;

    @JsonField
    public long numInstalls;

    @JsonField
    public Boolean isFree;

    @JsonField
    public Boolean isEditorsChoice;

    @JsonField
    public Boolean hasInAppPurchases;

    @JsonField
    public String iconMediaKey;

    @JsonField
    public JsonApiMedia appIconMedia;

    /**
     * Stays INVALID when the payload has no type field.
     */
    @JsonField(typeConverter = AppStoreTypeConverter.class)
    public AppStoreData.AppStoreType type = AppStoreData.AppStoreType.INVALID;

    @JsonField
    public long sizeBytes;

    /**
     * Null content yields a rating of 0.0 with a count of 0; otherwise both values are copied from
     * the content.
     */
    public static AppStoreRatings toRating(JsonRatingsContent jsonRatingContent) {
        return new AppStoreRatings.Builder()
                .rating(jsonRatingContent != null ? jsonRatingContent.a : 0.0f)
                .ratingCount(jsonRatingContent != null ? jsonRatingContent.b : 0)
                .build();
    }

    @Override
    public String getName() {
        // Never returns null: a missing key becomes an empty name.
        return (iconMediaKey != null) ? iconMediaKey : "";
    }

    @Override
    public void onResult(ActionEntity result) {
        // Results of any other media type are ignored, and media keeps its previous value.
        if (result.mediaType == ActionEntity.MediaType.IMAGE) {
            media = result;
        }
    }

    @Override
    public AppStoreData.Builder createBuilder() {
        // appIconMedia takes priority: when present it replaces whatever onResult stored. A
        // callback result reaches iconUrl only if appIconMedia is absent and onResult ran before
        // this call.
        if (appIconMedia != null) {
            media = appIconMedia.l();
        }
        // Title and category fall back to empty strings when their content objects are missing,
        // while description stays null.
        return new AppStoreData.Builder()
                .type(type)
                .id(id)
                .url(url)
                .urlResolved(urlResolved)
                .title(Preconditions2.checkNotNull(title != null ? title.a : ""))
                .description(description != null ? description.a : null)
                .category(Preconditions2.checkNotNull(category != null ? category.a : ""))
                .ratings(toRating(ratings))
                .numInstalls(numInstalls)
                .isFree(NullableBooleans.toPrimitive(isFree))
                .isEditorsChoice(NullableBooleans.toPrimitive(isEditorsChoice))
                .hasInAppPurchases(NullableBooleans.toPrimitive(hasInAppPurchases))
                .iconUrl(media != null ? media.url : null)
                .sizeBytes(sizeBytes);
    }

    /**
     * Maps the wire strings "android_app", "iphone_app" and "ipad_app" to their enum values.
     * INVALID is passed as the first constructor argument, the same value the type field starts
     * with.
     */
    public static class AppStoreTypeConverter extends EnumConverterBase<AppStoreData.AppStoreType> {
        public AppStoreTypeConverter() {
            super(AppStoreData.AppStoreType.INVALID,
                    CurrencyPicker.pairOf("android_app", AppStoreData.AppStoreType.ANDROID_APP),
                    CurrencyPicker.pairOf("iphone_app", AppStoreData.AppStoreType.IPHONE_APP),
                    CurrencyPicker.pairOf("ipad_app", AppStoreData.AppStoreType.IPAD_APP));
        }
    }
}
