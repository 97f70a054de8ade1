/*
 * Holds a timeline's description as an immutable value: a required id and seven optional fields,
 * set on a Builder and copied into the object by the constructor. Equality, hashing and toString
 * cover the same eight fields. The nested serializer writes them in a fixed order and reads them
 * back through a new Builder.
 */
package unnamed;

import java.io.IOException;

public final class TimelineInfo {

    @NeverNull
    public static final TimelineInfoSerializer SERIALIZER = new TimelineInfoSerializer(0);

    @NeverNull
    public final String id;

    @MaybeNull
    public final String title;

    @MaybeNull
    public final String hashtag;

    @MaybeNull
    public final String composeSemanticCoreId;

    @MaybeNull
    public final CustomizationInfo customizationInfo;

    @MaybeNull
    public final String composeTimelineId;

    @MaybeNull
    public final String timelineSourceId;

    @MaybeNull
    public final String timelineSourceType;

    /**
     * Copies every field from the builder once, so later assignments to the builder's public
     * fields do not reach this object.
     */
    public TimelineInfo(@NeverNull Builder builder) {
        this.id = builder.id;
        this.title = builder.title;
        this.hashtag = builder.hashtag;
        this.composeSemanticCoreId = builder.composeSemanticCoreId;
        this.customizationInfo = builder.customizationInfo;
        this.composeTimelineId = builder.composeTimelineId;
        this.timelineSourceId = builder.timelineSourceId;
        this.timelineSourceType = builder.timelineSourceType;
    }

    @Override
    public final boolean equals(@MaybeNull Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, then compares all eight fields one by one through
        // ObjectUtils.areEqual.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimelineInfo timelineInfo = (TimelineInfo) obj;
        return ObjectUtils.areEqual(this.id, timelineInfo.id) &&
                ObjectUtils.areEqual(this.title, timelineInfo.title) &&
                ObjectUtils.areEqual(this.hashtag, timelineInfo.hashtag) &&
                ObjectUtils.areEqual(this.composeSemanticCoreId, timelineInfo.composeSemanticCoreId) &&
                ObjectUtils.areEqual(this.customizationInfo, timelineInfo.customizationInfo) &&
                ObjectUtils.areEqual(this.composeTimelineId, timelineInfo.composeTimelineId) &&
                ObjectUtils.areEqual(this.timelineSourceId, timelineInfo.timelineSourceId) &&
                ObjectUtils.areEqual(this.timelineSourceType, timelineInfo.timelineSourceType);
    }

    @Override
    public final int hashCode() {
        // Uses the same eight fields, in the same order, that equals compares.
        return ObjectUtils.hashOf(this.id, this.title, this.hashtag, this.composeSemanticCoreId, this.customizationInfo, this.composeTimelineId, this.timelineSourceId, this.timelineSourceType);
    }

    @Override
    @NeverNull
    public final String toString() {
        // Every value, including customizationInfo, is wrapped in single quotes, and a null field
        // prints as 'null'.
        return "TimelineInfo{id='" + this.id + "', title='" + this.title + "', hashtag='" + this.hashtag + "', composeSemanticCoreId='" + this.composeSemanticCoreId + "', customizationInfo='" + this.customizationInfo + "', composeTimelineId='" + this.composeTimelineId + "', timelineSourceId='" + this.timelineSourceId + "', timelineSourceType='" + this.timelineSourceType + "'}";
    }

    /**
     * The id is fixed when the builder is created; the optional fields stay null until assigned
     * directly, and createObject turns their current values into a TimelineInfo.
     */
    public static final class Builder extends ObjectBuilder {

        @NeverNull
        public final String id;

        @MaybeNull
        public String title;

        @MaybeNull
        public String hashtag;

        @MaybeNull
        public String composeSemanticCoreId;

        @MaybeNull
        public CustomizationInfo customizationInfo;

        @MaybeNull
        public String composeTimelineId;

        @MaybeNull
        public String timelineSourceId;

        @MaybeNull
        public String timelineSourceType;

        public Builder(@NeverNull String str) {
            // The id is checked by RuntimeChecks.checkNotNull before it is stored, and it cannot
            // be changed afterwards because the field is final.
            RuntimeChecks.checkNotNull(str);
            this.id = str;
        }

        @Override
        @NeverNull
        public final Object createObject() {
            return new TimelineInfo(this);
        }
    }

    public static final class TimelineInfoSerializer extends ObjectSerializer {
        public TimelineInfoSerializer(int i) {
        }

        @Override
        @NeverNull
        public final Object deserialize(@NeverNull Input reader, int version) throws IOException, ClassNotFoundException {
            // Only id is read with readString; the other string fields use readNullableString, and
            // customizationInfo uses its own serializer.
            String id = reader.readString();
            String title = reader.readNullableString();
            String hashtag = reader.readNullableString();
            String composeSemanticCoreId = reader.readNullableString();
            CustomizationInfo customizationInfo = (CustomizationInfo) CustomizationInfo.SERIALIZER.read(reader);
            String composeTimelineId = reader.readNullableString();
            String timelineSourceId = reader.readNullableString();
            String timelineSourceType = reader.readNullableString();
            // Values are read into locals first and then set on a Builder, so deserialized objects
            // go through the same construction path as built ones.
            Builder builder = new Builder(id);
            builder.title = title;
            builder.hashtag = hashtag;
            builder.composeSemanticCoreId = composeSemanticCoreId;
            builder.customizationInfo = customizationInfo;
            builder.composeTimelineId = composeTimelineId;
            builder.timelineSourceId = timelineSourceId;
            builder.timelineSourceType = timelineSourceType;
            return (TimelineInfo) builder.build();
        }

        @Override
        public final void serialize(@NeverNull Output objectWriter, @NeverNull Object obj) throws IOException {
            TimelineInfo timelineInfo = (TimelineInfo) obj;
            objectWriter.writeString(timelineInfo.id);
            objectWriter.writeString(timelineInfo.title);
            objectWriter.writeString(timelineInfo.hashtag);
            objectWriter.writeString(timelineInfo.composeSemanticCoreId);
            // customizationInfo is written by its own serializer between composeSemanticCoreId and
            // composeTimelineId, matching its read position.
            CustomizationInfo.SERIALIZER.write(objectWriter, timelineInfo.customizationInfo);
            objectWriter.writeString(timelineInfo.composeTimelineId);
            objectWriter.writeString(timelineInfo.timelineSourceId);
            objectWriter.writeString(timelineInfo.timelineSourceType);
        }
    }
}
