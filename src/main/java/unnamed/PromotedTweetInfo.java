/*
 * Carries the promotion data of a post as an immutable value built through Builder. The Builder's
 * second constructor copies an existing info, so a caller can change a few fields and build again.
 * Building copies the experiment values into a fresh insertion-ordered map wrapped read-only, so
 * later puts on the builder never reach a built info. SERIALIZER stores the scalar fields, then a
 * count and that many key-value pairs, and reads them back into a new Builder in the same order.
 * Equality and hashing cover the same fields that the serializer stores.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What makes content promoted: the impression id that ad events report, the advertiser, how the
 * promotion is disclosed ("Earned", ...), a promoted trend, and the experiment values that came with it
 * (two of which are kept as flags).
 */
public class PromotedTweetInfo {
    public static final Serializer2<PromotedTweetInfo> SERIALIZER = new PromotedTweetInfoSerializer();

    public final String impressionId;
    public final long advertiserId;
    public final String disclosureType;
    public final long promotedTrendId;
    public final String promotedTrendName;
    public final boolean pacInTimeline;
    public final boolean suppressMediaForward;
    public final Map<String, String> experimentValues;
    /** How the timeline post shows it: as a retweet only, with social proof, with its own context line. */
    public final boolean retweetOnly;
    public final boolean showSocialProof;
    private final boolean socialContext;
    /** The time of the promotion is the post's own. */
    private final boolean tweetTimestamp;
    public final PromotionInfo promotedAd;

    PromotedTweetInfo(Builder builder) {
        this.impressionId = builder.impressionId;
        this.advertiserId = builder.advertiserId;
        this.disclosureType = builder.disclosureType;
        this.promotedTrendId = builder.promotedTrendId;
        this.promotedTrendName = builder.promotedTrendName;
        this.pacInTimeline = builder.pacInTimeline;
        this.suppressMediaForward = builder.suppressMediaForward;
        // The copy keeps the builder's insertion order and detaches the result from the builder's
        // map. Because it is wrapped read-only, a caller's put on experimentValues throws
        // UnsupportedOperationException.
        this.experimentValues = Collections.unmodifiableMap(new LinkedHashMap<>(builder.experimentValues));
        this.retweetOnly = builder.retweetOnly;
        this.showSocialProof = builder.showSocialProof;
        this.socialContext = builder.socialContext;
        this.tweetTimestamp = builder.tweetTimestamp;
        this.promotedAd = builder.promotedAd;
    }

    public boolean hasSocialContext() {
        return socialContext;
    }

    public boolean usesTweetTimestamp() {
        return tweetTimestamp;
    }

    /** Promoted content may play: nothing in the promotion holds it back (a moment plays when promoted). */
    public boolean isPlayable() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PromotedTweetInfo)) return false;
        PromotedTweetInfo that = (PromotedTweetInfo) o;
        // Compares the same eight fields that hashCode mixes, so equal infos hash equally. The
        // display flags and promotedAd take no part, so two infos that differ only there compare
        // equal.
        return advertiserId == that.advertiserId && promotedTrendId == that.promotedTrendId
                && pacInTimeline == that.pacInTimeline && suppressMediaForward == that.suppressMediaForward
                && ObjectUtils.areEqual(impressionId, that.impressionId)
                && ObjectUtils.areEqual(disclosureType, that.disclosureType)
                && ObjectUtils.areEqual(promotedTrendName, that.promotedTrendName)
                && experimentValues.equals(that.experimentValues);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(impressionId, advertiserId, disclosureType, promotedTrendId, promotedTrendName,
                pacInTimeline, suppressMediaForward, experimentValues);
    }

    public static final class Builder extends unnamed.Builder<PromotedTweetInfo> {
        String impressionId;
        long advertiserId;
        String disclosureType;
        long promotedTrendId;
        String promotedTrendName;
        boolean pacInTimeline;
        boolean suppressMediaForward;
        /**
         * Final and filled in place. putExperimentValue adds to it, and a repeated key replaces
         * the earlier value but keeps its first position, as LinkedHashMap does.
         */
        final Map<String, String> experimentValues = new LinkedHashMap<>();
        boolean retweetOnly;
        boolean showSocialProof;
        boolean socialContext;
        boolean tweetTimestamp;
        PromotionInfo promotedAd;

        /**
         * Every field starts at its Java default: null strings, zero ids, false flags and an empty
         * map.
         */
        public Builder() {
        }

        /** A builder holding a copy of the info, to change some of it. */
        public Builder(PromotedTweetInfo info) {
            this.impressionId = info.impressionId;
            this.advertiserId = info.advertiserId;
            this.disclosureType = info.disclosureType;
            this.promotedTrendId = info.promotedTrendId;
            this.promotedTrendName = info.promotedTrendName;
            this.pacInTimeline = info.pacInTimeline;
            this.suppressMediaForward = info.suppressMediaForward;
            // putAll fills this builder's own map, so edits made through this builder leave the
            // source info's map untouched.
            this.experimentValues.putAll(info.experimentValues);
            this.retweetOnly = info.retweetOnly;
            this.showSocialProof = info.showSocialProof;
            this.socialContext = info.socialContext;
            this.tweetTimestamp = info.tweetTimestamp;
            this.promotedAd = info.promotedAd;
        }

        public Builder setImpressionId(String impressionId) {
            this.impressionId = impressionId;
            return this;
        }

        public Builder setAdvertiserId(long advertiserId) {
            this.advertiserId = advertiserId;
            return this;
        }

        public Builder setDisclosureType(String disclosureType) {
            this.disclosureType = disclosureType;
            return this;
        }

        public Builder setPromotedTrendId(long promotedTrendId) {
            this.promotedTrendId = promotedTrendId;
            return this;
        }

        public Builder setPromotedTrendName(String promotedTrendName) {
            this.promotedTrendName = promotedTrendName;
            return this;
        }

        public Builder setPacInTimeline(boolean pacInTimeline) {
            this.pacInTimeline = pacInTimeline;
            return this;
        }

        public Builder setSuppressMediaForward(boolean suppressMediaForward) {
            this.suppressMediaForward = suppressMediaForward;
            return this;
        }

        public Builder putExperimentValue(String key, String value) {
            experimentValues.put(key, value);
            return this;
        }

        @Override
        protected PromotedTweetInfo createInstance() {
            return new PromotedTweetInfo(this);
        }
    }

    private static final class PromotedTweetInfoSerializer extends ObjectSerializer2<PromotedTweetInfo> {
        @Override
        protected PromotedTweetInfo read(Input input, int version) throws IOException {
            // The chained setters fix the read order: impression id, advertiser id, disclosure
            // type, trend id, trend name, then the two flags. This order matches write.
            Builder builder = new Builder().setImpressionId(input.readString())
                    .setAdvertiserId(input.readLong()).setDisclosureType(input.readString())
                    .setPromotedTrendId(input.readLong()).setPromotedTrendName(input.readString())
                    .setPacInTimeline(input.readBoolean()).setSuppressMediaForward(input.readBoolean());
            // The count comes before the pairs. A count of 0 or below runs the loop zero times and
            // gives an empty map. Each pair is read key first, then value.
            int count = input.readInt();
            for (int i = 0; i < count; i++) {
                builder.putExperimentValue(input.readString(), input.readString());
            }
            return builder.build();
        }

        @Override
        protected void write(Output output, PromotedTweetInfo info) throws IOException {
            // The scalar order here is the stored format. Any change must be made to read at the
            // same time, or stored infos will read values into the wrong fields.
            output.writeString(info.impressionId).writeLong(info.advertiserId).writeString(info.disclosureType)
                    .writeLong(info.promotedTrendId).writeString(info.promotedTrendName)
                    .writeBoolean(info.pacInTimeline).writeBoolean(info.suppressMediaForward)
                    .writeInt(info.experimentValues.size());
            // Iterates in the map's insertion order. Since read puts the pairs back in sequence, a
            // round trip rebuilds them in the same order, for example keys a then b stay a then b.
            for (Map.Entry<String, String> entry : info.experimentValues.entrySet()) {
                output.writeString(entry.getKey()).writeString(entry.getValue());
            }
        }
    }
}
