/*
 * Holds an ad promotion's account id, timestamp, headline, call to action, enabled flag, item list
 * and card, and turns them into a promoted ad request. It travels two ways: as a Parcelable
 * through writeToParcel and the Parcel constructor, and through SERIALIZER, whose nested
 * serializer reads and writes fields via the package-level static accessors. Each pair keeps its
 * own field order, so a change on one side must be matched on the other side of the same pair.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

public class AdPromotion implements Parcelable {
    public static final Serializer2<AdPromotion> SERIALIZER = new AdPromotionSerializer();
    public final AdCard card;
    private final String accountId;
    private final long timestamp;
    private final String headline;
    private final boolean enabled;
    private final String callToAction;
    private final List<AdItem> items;
    public static final Parcelable.Creator<AdPromotion> CREATOR = new Parcelable.Creator<AdPromotion>() {
        @Override
        public AdPromotion createFromParcel(Parcel source) {
            return new AdPromotion(source);
        }

        @Override
        public AdPromotion[] newArray(int size) {
            return new AdPromotion[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel writes: account id, timestamp, headline, call to
     * action, enabled byte, item list, card.
     */
    AdPromotion(Parcel source) {
        accountId = source.readString();
        timestamp = source.readLong();
        headline = source.readString();
        callToAction = source.readString();
        // Any byte other than 1 reads as false; writeToParcel writes only 1 or 0.
        enabled = source.readByte() == 1;
        items = source.readArrayList(AdItem.class.getClassLoader());
        card = source.readParcelable(AdCard.class.getClassLoader());
    }

    public AdPromotion(String accountId,
                       long timestamp,
                       String headline,
                       boolean enabled,
                       List<AdItem> items,
                       AdCard card,
                       String callToAction) {
        this.accountId = accountId;
        this.timestamp = timestamp;
        this.headline = headline;
        this.callToAction = callToAction;
        this.enabled = enabled;
        // The list goes through ActionList.immutableCopy before it is stored; the Parcel
        // constructor assigns its list without this step.
        this.items = ActionList.immutableCopy(items);
        this.card = card;
    }

    /**
     * These static accessors let the nested serializer read the private fields.
     */
    static String getHeadline(AdPromotion promotion) {
        return promotion.headline;
    }

    static String getCallToAction(AdPromotion promotion) {
        return promotion.callToAction;
    }

    static String getAccountId(AdPromotion promotion) {
        return promotion.accountId;
    }

    static long getTimestamp(AdPromotion promotion) {
        return promotion.timestamp;
    }

    static boolean isEnabled(AdPromotion promotion) {
        return promotion.enabled;
    }

    static List<AdItem> getItems(AdPromotion promotion) {
        return promotion.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares every field: nullable ones through ObjectUtils.equal, the primitive timestamp and
     * enabled flag directly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdPromotion that = (AdPromotion) obj;
        if (!ObjectUtils.equal(accountId, that.accountId)) {
            return false;
        }
        if (timestamp != that.timestamp) {
            return false;
        }
        if (!ObjectUtils.equal(headline, that.headline)) {
            return false;
        }
        if (!ObjectUtils.equal(callToAction, that.callToAction)) {
            return false;
        }
        if (enabled != that.enabled) {
            return false;
        }
        if (!ObjectUtils.equal(card, that.card)) {
            return false;
        }
        return ObjectUtils.equal(items, that.items);
    }

    @Override
    public int hashCode() {
        int result = accountId != null ? accountId.hashCode() : 0;
        // Long.hashCode XORs the high and low 32 bits, so a timestamp of 5 contributes 5 and a
        // timestamp of 2^32 contributes 1.
        result = 31 * result + Long.valueOf(timestamp).hashCode();
        result = 31 * result + ObjectUtils.hashOf(headline);
        result = 31 * result + ObjectUtils.hashOf(callToAction);
        result = 31 * result + ObjectUtils.hashOf(enabled);
        result = 31 * result + (card != null ? card.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    public AdRequest buildRequest(String placement,
                                  PromotedTweetInfo promotedTweetInfo) {
        // Without promoted tweet info, or when its key is null, the request key is built from the
        // account id alone; otherwise the tweet id is paired with it.
        final String tweetId = promotedTweetInfo != null ? promotedTweetInfo.key : null;
        // The request is enabled only when the enabled flag is set and the headline is not empty,
        // so enabled true with an empty headline still yields a disabled request.
        AdRequest.Builder requestBuilder = new AdRequest.Builder()
                .setKey(tweetId != null ? KeyValuePair2.of(accountId, tweetId) : KeyValuePair2.forKey(accountId))
                .setType("ad")
                .setTimestamp(new AdTimestamp(timestamp))
                .setHeadline(headline)
                .setCallToAction(callToAction)
                .setEnabled(enabled && StringUtils.isNotEmpty(headline))
                .setPlacement(placement)
                .setCard(card);

        // The inner builder, not a built request, is handed over together with the tweet info,
        // which may be null.
        PromotedAdRequest.Builder adRequestBuilder = new PromotedAdRequest.Builder()
                .withRequest(requestBuilder)
                .withTweetInfo(promotedTweetInfo);
        return adRequestBuilder.build();
    }

    public List<AdItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(accountId);
        parcel.writeLong(timestamp);
        parcel.writeString(headline);
        parcel.writeString(callToAction);
        parcel.writeByte((byte) (enabled ? 1 : 0));
        // Items are written with writeList and read back with readArrayList using AdItem's class
        // loader.
        parcel.writeList(items);
        parcel.writeParcelable(card, flags);
    }

    /**
     * Order here is account id, timestamp, headline, enabled, items, card, call to action;
     * deserialize passes the values to the constructor by position, so it must stay in step with
     * serialize.
     */
    private static class AdPromotionSerializer extends ObjectSerializer2<AdPromotion> {
        @Override
        protected AdPromotion deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            return new AdPromotion(
                    input.readString(),
                    input.readLong(),
                    input.readString(),
                    input.readBoolean(),
                    input.readList(CollectionSerializers.listSerializer(AdItem.SERIALIZER)),
                    input.readObject(AdCard.SERIALIZER),
                    input.readString());
        }

        @Override
        protected void serialize(Output output, AdPromotion async) throws IOException {
            output.writeString(getAccountId(async))
                    .writeLong(AdPromotion.getTimestamp(async))
                    .writeString(AdPromotion.getHeadline(async))
                    .writeBoolean(AdPromotion.isEnabled(async))
                    .writeObject(AdPromotion.getItems(async), CollectionSerializers.listSerializer(AdItem.SERIALIZER))
                    .writeObject(async.card, AdCard.SERIALIZER)
                    .writeString(getCallToAction(async));
        }
    }
}
