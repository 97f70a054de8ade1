package unnamed;

import java.io.IOException;

/**
 * The topic that a post is shown for in a timeline: the topic, how its line works (its functionality
 * type) and the banner and link texts shown with it. The social context line of a post shows it
 * ahead of computed social proof.
 */
public class GeoData {
    public static final Serializer2<GeoData> SERIALIZER = new GeoDataSerializer();

    public final InterestTopic interestTopic;
    public final int functionalityType;
    public final BaseEntityMap<RangedEntity> bannerText;
    public final BaseEntityMap<RangedEntity> linkText;

    public GeoData(InterestTopic interestTopic, int functionalityType, BaseEntityMap<RangedEntity> bannerText,
            BaseEntityMap<RangedEntity> linkText) {
        this.interestTopic = interestTopic;
        this.functionalityType = functionalityType;
        this.bannerText = bannerText;
        this.linkText = linkText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoData)) {
            return false;
        }
        GeoData other = (GeoData) o;
        return functionalityType == other.functionalityType && ObjectUtils.equals(interestTopic, other.interestTopic)
                && ObjectUtils.equals(bannerText, other.bannerText) && ObjectUtils.equals(linkText, other.linkText);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(interestTopic, functionalityType, bannerText, linkText);
    }

    private static final class GeoDataSerializer extends ObjectSerializer2<GeoData> {
        @Override
        protected GeoData read(Input input, int version) throws IOException, ClassNotFoundException {
            return new GeoData(input.readNotNullObject(InterestTopic.SERIALIZER), input.readInt(),
                    input.readNullable(BaseEntityMap.SERIALIZER), input.readNullable(BaseEntityMap.SERIALIZER));
        }

        @Override
        protected void write(Output output, GeoData data) throws IOException {
            output.writeNotNullObject(data.interestTopic, InterestTopic.SERIALIZER).writeInt(data.functionalityType);
            output.writeNullable(data.bannerText, BaseEntityMap.SERIALIZER);
            output.writeNullable(data.linkText, BaseEntityMap.SERIALIZER);
        }
    }
}
