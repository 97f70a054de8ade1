/*
 * Holds the parsed promoted-content fields and builds a PromotedTweetInfo from them in toModel.
 * Before building, toModel lets a resolved advertiser and a nested promotedTrend override the flat
 * id fields. It then splits experimentValues into two recognised flags and generic entries.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;

import unnamed.AdMetadataContainer;
import unnamed.ClassBasedConverter;
import unnamed.ClickTrackingInfo;
import unnamed.GlobalObjects;
import unnamed.NotificationUserModelBase;
import unnamed.PromotedTweetInfo;
import unnamed.Tweet;
import unnamed.TweetResolver;
import unnamed.TwitterRequest;

@JsonObject
public class JsonPromotedContentUrt extends NotificationUserModelBase<PromotedTweetInfo> {

    @JsonField
    public AdMetadataContainer adMetadataContainer;

    /**
     * The JSON may use either name, and both land in this field.
     */
    @JsonField(name = { "advertiserIdStr", "advertiserId" })
    public long advertiserId;

    @JsonField
    public TwitterRequest advertiserResult;

    @JsonField
    public String disclosureType;

    @JsonField(typeConverter = StringValueConverter.class)
    public Map<String, String> experimentValues;

    @JsonField(name = { "promotedTrendIdStr", "promotedTrendId" })
    public long promotedTrendId;

    @JsonField
    public String promotedTrendName;

    @JsonField
    public PromotedTrendInfo promotedTrend;

    @JsonField
    public String impressionId;

    @JsonField
    public ClickTrackingInfo clickTrackingInfo;

    @Override
    public PromotedTweetInfo toModel() {
        // When advertiserResult resolves to a Tweet, the Tweet is added to GlobalObjects.get() and
        // its id replaces the advertiserId read from JSON. This changes the field itself, so a
        // later toModel call sees the new value.
        Tweet advertiser = TweetResolver.resolve(advertiserResult);
        if (advertiser != null) {
            GlobalObjects.get().add(advertiser);
            advertiserId = advertiser.getId();
        }
        // A nested promotedTrend wins over promotedTrendIdStr. With promotedTrendId 5 and restId
        // 9, the model gets 9.
        if (promotedTrend != null) {
            promotedTrendId = promotedTrend.restId;
        }
        PromotedTweetInfo.Builder b = new PromotedTweetInfo.Builder()
                .setAdvertiserId(advertiserId)
                .setImpressionId(impressionId)
                .setDisclosureType(disclosureType)
                .setPromotedTrendId(promotedTrendId)
                .setPromotedTrendName(promotedTrendName)
                .setAdMetadataContainer(adMetadataContainer)
                .setClickTrackingInfo(clickTrackingInfo);
        if (experimentValues != null) {
            for (Map.Entry<String, String> e : experimentValues.entrySet()) {
                String k = e.getKey();
                String v = e.getValue();
                // Only the exact value "true" sets a flag, so "TRUE" or a null value gives false.
                // The two recognised keys are not also stored as experiment values, and every
                // other key is copied as it is.
                switch (k) {
                case "pac_in_timeline":
                    b.setPacInTimeline("true".equals(v));
                    break;
                case "suppress_media_forward":
                    b.setSuppressMediaForward("true".equals(v));
                    break;
                default:
                    b.putExperimentValue(k, v);
                }
            }
        }
        return b.build();
    }

    @JsonObject
    public static class PromotedTrendInfo extends NotificationUserModelBase {
        @JsonField
        public long restId;
    }

    /**
     * Passes String.class to ClassBasedConverter. The mapper keeps one instance of this class for
     * experimentValues.
     */
    static class StringValueConverter extends ClassBasedConverter<String> {
        protected StringValueConverter() {
            super(String.class);
        }
    }
}
