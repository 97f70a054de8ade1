/*
 * Holds a camera broadcast's id, location type, hashtags and video length, set once through
 * Builder. The nested serializer writes the four fields in a fixed order and reads older stored
 * versions by consuming and discarding the fields those versions carried. fromTweet builds an
 * instance holding only the id from a camera card tweet, and write emits whichever fields are set
 * as a JSON object.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import com.fasterxml.jackson.core.JsonGenerator;

public class CameraBroadcast {
    public static final Serializer2<CameraBroadcast> SERIALIZER = new CameraBroadcastSerializer();
    private final String broadcastId;
    private final String locationType;
    private final List<String> hashtags;
    private final double videoLength;

    private static class CameraBroadcastSerializer extends Serializer<CameraBroadcast, Builder> {

        CameraBroadcastSerializer(){
            // The 2 passed here matches the thresholds in readFields, where an i below 2 or below
            // 1 triggers the legacy reads.
            super(2);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int i) throws IOException,
            ClassNotFoundException {
            builder.setBroadcastId(input.readString());
            // Data from before version 2 has an extra string after the id, which is read and
            // dropped.
            if (i < 2) {
                input.readString();
            }
            builder.setLocationType(input.readString());
            builder.setHashtags(
                input.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.INSTANCE)));
            // Version 0 data has one more field after the hashtags, which skipLegacyField
            // consumes.
            if (i < 1) {
                input.skipLegacyField();
            }
            // Pre-version-2 data holds two objects here, read with the legacy serializer and
            // discarded so that the stream lines up for the trailing double.
            if (i < 2) {
                input.readObject(DisplayTypeSerializer.LEGACY_SERIALIZER);
                input.readObject(DisplayTypeSerializer.LEGACY_SERIALIZER);
            }
            builder.setVideoLength(input.readDouble());
        }

        @Override
        protected void writeFields(Output output, CameraBroadcast cameraBroadcast) throws IOException {
            // The order must match what readFields expects for version 2: id, location type,
            // hashtags, then video length; reordering would misread stored data.
            output.writeString(CameraBroadcast.getBroadcastId(cameraBroadcast));
            output.writeString(getLocationType(cameraBroadcast));
            output.writeObject(getHashtags(cameraBroadcast),
                CollectionSerializers.listSerializer(DisplayTypeSerializer.INSTANCE));
            output.writeDouble(getVideoLength(cameraBroadcast));
        }
    }

    private CameraBroadcast(Builder builder) {
        this.broadcastId = builder.broadcastId;
        this.locationType = builder.locationType;
        this.hashtags = builder.hashtags;
        this.videoLength = builder.videoLength;
    }

    static String getBroadcastId(CameraBroadcast self) {
        return self.broadcastId;
    }

    static List getHashtags(CameraBroadcast self) {
        return self.hashtags;
    }

    static String getLocationType(CameraBroadcast self) {
        return self.locationType;
    }

    static double getVideoLength(CameraBroadcast self) {
        return self.videoLength;
    }

    public static CameraBroadcast fromTweet(Tweet2 tweet) {
        // Both checks go through Assertions.checkArgument. Only the id is then set, so location
        // type and hashtags stay null and video length keeps the builder's -1.
        Assertions.checkArgument("camera".equals(tweet.data.cardName), "Not a camera tweet");
        Assertions.checkArgument(tweet.isCommentDisabled(), "Not a broadcast tweet");
        return new Builder().setBroadcastId(
            ValueParser.parseFromSource("id", tweet)).build();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CameraBroadcast cameraBroadcast = (CameraBroadcast) obj;
        return videoLength == cameraBroadcast.videoLength
                && ObjectUtils.equal(broadcastId, cameraBroadcast.broadcastId)
                && ObjectUtils.equal(hashtags, cameraBroadcast.hashtags)
                && ObjectUtils.equal(locationType, cameraBroadcast.locationType);
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances give equal hashes.
     */
    public int hashCode() {
        return ObjectUtils.hash(broadcastId, hashtags, locationType, videoLength);
    }

    public void write(JsonGenerator gen) throws IOException {
        gen.writeStartObject();
        // Fields that StringUtilsKt reports as empty are left out instead of being written as
        // empty strings.
        if (StringUtilsKt.isNotEmpty(broadcastId)) {
            gen.writeStringField("broadcast_id", broadcastId);
        }
        if (StringUtilsKt.isNotEmpty(locationType)) {
            gen.writeStringField("location_type", locationType);
        }
        if (!MapChecks.isEmpty(hashtags)) {
            // The array is built from MapChecks.subList(hashtags, 0, 3), the range covering the
            // first three hashtags, e.g. five tags give an array of tags 0 to 2.
            List<String> list = MapChecks.subList(this.hashtags, 0, 3);
            gen.writeArrayFieldStart("hashtag_event");
            for (String str : list) {
                gen.writeString(str);
            }
            gen.writeEndArray();
        }
        // The builder default of -1 and a length of zero both fail this test, so video_length is
        // left out when it was never set, as for instances from fromTweet.
        if (videoLength > 0.0) {
            gen.writeNumberField("video_length", videoLength);
        }
        gen.writeEndObject();
    }

    public static final class Builder extends ObjectBuilder<CameraBroadcast> {
        String broadcastId;
        String locationType;
        List<String> hashtags;
        /**
         * -1 marks an unset length; write emits only lengths above zero.
         */
        double videoLength = -1.0d;

        public Builder setBroadcastId(String str) {
            broadcastId = str;
            return this;
        }

        public Builder setHashtags(List<String> list) {
            hashtags = list;
            return this;
        }

        public Builder setLocationType(String str) {
            locationType = str;
            return this;
        }

        public Builder setVideoLength(double d) {
            videoLength = d;
            return this;
        }

        protected CameraBroadcast createInstance() {
            return new CameraBroadcast(this);
        }
    }
}
