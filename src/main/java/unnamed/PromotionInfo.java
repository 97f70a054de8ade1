/*
 * Pairs an optional card with optional ad data as an immutable value, compared and hashed on both
 * fields together. SERIALIZER writes the card and then the ad, each through its own serializer,
 * and reads them in that same order into the constructor.
 */
package unnamed;

import java.io.IOException;

/**
 * The promotion that a timeline post is shown with: its card and its ad data, either of which may be
 * missing.
 */
public class PromotionInfo {
    public static final Serializer2<PromotionInfo> SERIALIZER = new ObjectSerializer2<PromotionInfo>() {
        @Override
        protected void serialize(Output<?> output, PromotionInfo value) throws IOException {
            output.writeNullable(value.card, CardData3.SERIALIZER);
            output.writeNullable(value.ad, AnalyticsData.SERIALIZER);
        }

        @Override
        protected PromotionInfo deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Arguments are evaluated left to right, so the card is read before the ad, matching
            // serialize.
            return new PromotionInfo(input.readNullable(CardData3.SERIALIZER), input.readNullable(AnalyticsData.SERIALIZER));
        }
    };

    public final CardData3 card;
    public final AnalyticsData ad;

    public PromotionInfo(CardData3 card, AnalyticsData ad) {
        this.card = card;
        this.ad = ad;
    }

    @Override
    public boolean equals(Object obj) {
        // No identity shortcut is taken; a null or non-PromotionInfo argument fails instanceof and
        // returns false.
        if (!(obj instanceof PromotionInfo)) {
            return false;
        }
        PromotionInfo other = (PromotionInfo) obj;
        return ObjectUtils.equals(card, other.card) && ObjectUtils.equals(ad, other.ad);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(card, ad);
    }
}
