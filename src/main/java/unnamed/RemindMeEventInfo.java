/*
 * An immutable set of fields for a remind-me event: three ids, two TriState states, a notification
 * id, a tweet id, and optional positions and timeline source values. Instances come from a
 * Builder, whose values the constructor copies. The nested Serializer writes and reads the fields
 * in one fixed order for binary storage. serialize emits a JSON object that leaves out empty or
 * unset values. Both TriState fields start as UNDEFINED in the builder, and reading turns a null
 * stored state back into UNDEFINED.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;

public class RemindMeEventInfo {
    /**
     * A single shared serializer instance; the field order in its writeFields and readFields
     * defines the stored layout.
     */
    public static final Serializer2<RemindMeEventInfo> SERIALIZER = new Serializer();
    public final Integer carouselCount;
    public final Integer carouselPosition;
    public final String hostEventId;
    public final TriState remindMeSubscribed;
    public final String remindMeNotificationId;
    public final TriState remindMeToggleVisible;
    public final String targetEventId;
    public final Integer tilePosition;
    public final String timelineId;
    public final String timelineSourceId;
    public final String timelineSourceType;
    public final Integer timelineTabPosition;
    public final Long tweetId;

    private static class Serializer
            extends unnamed.Serializer<RemindMeEventInfo, Builder> {
        /**
         * One enum serializer handles both TriState fields, for reads and for writes.
         */
        private static final Serializer2<TriState> enumSerializer = DisplayTypeSerializer.ofEnum(TriState.class);

        @Override
        protected Builder createBuilder() {
            // A fresh Builder starts with both TriState fields at UNDEFINED before readFields
            // fills it in.
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int i)
                throws IOException, ClassNotFoundException {
            // Reads follow the same field order as writeFields. Changing the order on either side
            // shifts every later field. The third parameter is never consulted, so every record is
            // read with this one layout.
            builder
                    .setHostEventId(input.readString())
                    .setTimelineId(input.readString())
                    .setTargetEventId(input.readString())
                    .setRemindMeToggleVisible(
                            Preconditions2.defaultIfNull(
                                    (TriState) enumSerializer.read(input), TriState.UNDEFINED))
                    .setRemindMeSubscribed(
                            Preconditions2.defaultIfNull((TriState) enumSerializer.read(input), TriState.UNDEFINED))
                    .setRemindMeNotificationId(input.readString())
                    .setTweetId(input.readNullable(DisplayTypeSerializer.LONG))
                    .setTimelineTabPosition(input.readNullable(DisplayTypeSerializer.INTEGER))
                    .setCarouselCount(input.readNullable(DisplayTypeSerializer.INTEGER))
                    .setCarouselPosition(input.readNullable(DisplayTypeSerializer.INTEGER))
                    .setTilePosition(input.readNullable(DisplayTypeSerializer.INTEGER))
                    .setTimelineSourceId(input.readString())
                    .setTimelineSourceType(input.readString())
                    .build2();
        }

        @Override
        protected void writeFields(Output output, RemindMeEventInfo remindMeEventInfo)
                throws IOException {
            // The order here is host, timeline and target ids; the two TriStates; the notification
            // id; the tweet id; the tab position; carousel count and position; the tile position;
            // then the source id and type. Nullable numbers go through writeNullable with the
            // matching DisplayTypeSerializer, which pairs with readNullable in readFields.
            output
                    .writeString(remindMeEventInfo.hostEventId)
                    .writeString(remindMeEventInfo.timelineId)
                    .writeString(remindMeEventInfo.targetEventId)
                    .writeNullable(remindMeEventInfo.remindMeToggleVisible, enumSerializer)
                    .writeNullable(remindMeEventInfo.remindMeSubscribed, enumSerializer)
                    .writeString(remindMeEventInfo.remindMeNotificationId)
                    .writeNullable(remindMeEventInfo.tweetId, DisplayTypeSerializer.LONG)
                    .writeNullable(remindMeEventInfo.timelineTabPosition, DisplayTypeSerializer.INTEGER)
                    .writeNullable(remindMeEventInfo.carouselCount, DisplayTypeSerializer.INTEGER)
                    .writeNullable(remindMeEventInfo.carouselPosition, DisplayTypeSerializer.INTEGER)
                    .writeNullable(remindMeEventInfo.tilePosition, DisplayTypeSerializer.INTEGER)
                    .writeNullable(remindMeEventInfo.timelineSourceId, DisplayTypeSerializer.STRING)
                    .writeNullable(remindMeEventInfo.timelineSourceType, DisplayTypeSerializer.STRING);
        }
    }

    /**
     * A mutable, chainable holder for the fields. Each setter returns this, and a later call
     * overwrites the earlier value. Nothing is validated, so any field may stay null. The two
     * TriState fields start as UNDEFINED but can still be set to null explicitly.
     */
    public static final class Builder extends unnamed.Builder<RemindMeEventInfo> {
        private Integer carouselCount;
        private Integer carouselPosition;
        private String hostEventId;
        private TriState remindMeSubscribed;
        private String remindMeNotificationId;
        private TriState remindMeToggleVisible;
        private String targetEventId;
        private Integer tilePosition;
        private String timelineId;
        private String timelineSourceId;
        private String timelineSourceType;
        private Integer timelineTabPosition;
        private Long tweetId;

        public Builder() {
            this.remindMeToggleVisible = TriState.UNDEFINED;
            this.remindMeSubscribed = TriState.UNDEFINED;
        }

        /**
         * The outer constructor reads the builder's state through these static accessors.
         */
        static Integer getCarouselCount(Builder builder) {
            return builder.carouselCount;
        }

        static Integer getCarouselPosition(Builder builder) {
            return builder.carouselPosition;
        }

        static String getHostEventId(Builder builder) {
            return builder.hostEventId;
        }

        static String getRemindMeNotificationId(Builder builder) {
            return builder.remindMeNotificationId;
        }

        static TriState getRemindMeSubscribed(Builder builder) {
            return builder.remindMeSubscribed;
        }

        static TriState getRemindMeToggleVisible(Builder builder) {
            return builder.remindMeToggleVisible;
        }

        static String getTargetEventId(Builder builder) {
            return builder.targetEventId;
        }

        static Integer getTilePosition(Builder builder) {
            return builder.tilePosition;
        }

        static String getTimelineId(Builder builder) {
            return builder.timelineId;
        }

        static String getTimelineSourceId(Builder builder) {
            return builder.timelineSourceId;
        }

        static String getTimelineSourceType(Builder builder) {
            return builder.timelineSourceType;
        }

        static Integer getTimelineTabPosition(Builder builder) {
            return builder.timelineTabPosition;
        }

        static Long getTweetId(Builder builder) {
            return builder.tweetId;
        }

        @Override
        protected RemindMeEventInfo createInstance() {
            // Hands this builder to the public constructor, which copies every field at that
            // moment. Setter calls made afterwards do not change an instance that was already
            // built.
            return new RemindMeEventInfo(this);
        }

        public Builder setHostEventId(String hostEventId) {
            this.hostEventId = hostEventId;
            return this;
        }

        public Builder setRemindMeSubscribed(TriState remindMeSubscribed) {
            this.remindMeSubscribed = remindMeSubscribed;
            return this;
        }

        public Builder setRemindMeToggleVisible(TriState remindMeToggleVisible) {
            this.remindMeToggleVisible = remindMeToggleVisible;
            return this;
        }

        public Builder setTargetEventId(String targetEventId) {
            this.targetEventId = targetEventId;
            return this;
        }

        public Builder setTimelineId(String timelineId) {
            this.timelineId = timelineId;
            return this;
        }

        public Builder setRemindMeNotificationId(String remindMeNotificationId) {
            this.remindMeNotificationId = remindMeNotificationId;
            return this;
        }

        public Builder setCarouselCount(Integer carouselCount) {
            this.carouselCount = carouselCount;
            return this;
        }

        public Builder setCarouselPosition(Integer carouselPosition) {
            this.carouselPosition = carouselPosition;
            return this;
        }

        public Builder setTimelineTabPosition(Integer timelineTabPosition) {
            this.timelineTabPosition = timelineTabPosition;
            return this;
        }

        public Builder setTilePosition(Integer tilePosition) {
            this.tilePosition = tilePosition;
            return this;
        }

        public Builder setTweetId(Long tweetId) {
            this.tweetId = tweetId;
            return this;
        }

        public Builder setTimelineSourceId(String timelineSourceId) {
            this.timelineSourceId = timelineSourceId;
            return this;
        }

        public Builder setTimelineSourceType(String timelineSourceType) {
            this.timelineSourceType = timelineSourceType;
            return this;
        }
    }

    /**
     * Copies all thirteen builder fields. The copy order differs from the serializer order, but
     * this has no effect on the result.
     */
    public RemindMeEventInfo(Builder builder) {
        this.hostEventId = Builder.getHostEventId(builder);
        this.timelineId = Builder.getTimelineId(builder);
        this.targetEventId = Builder.getTargetEventId(builder);
        this.remindMeToggleVisible = Builder.getRemindMeToggleVisible(builder);
        this.remindMeSubscribed = Builder.getRemindMeSubscribed(builder);
        this.remindMeNotificationId = Builder.getRemindMeNotificationId(builder);
        this.tweetId = Builder.getTweetId(builder);
        this.timelineTabPosition = Builder.getTimelineTabPosition(builder);
        this.timelineSourceId = Builder.getTimelineSourceId(builder);
        this.timelineSourceType = Builder.getTimelineSourceType(builder);
        this.carouselCount = Builder.getCarouselCount(builder);
        this.carouselPosition = Builder.getCarouselPosition(builder);
        this.tilePosition = Builder.getTilePosition(builder);
    }

    /**
     * Writes this instance as a JSON object, skipping empty and unset values.
     */
    public void serialize(JsonGenerator generator) throws IOException {
        generator.writeStartObject();
        // The first three ids and the notification id are checked with isNotEmpty, so null and
        // empty strings are both skipped. The source id and source type further down check only
        // for null, so an empty timelineSourceId is still written as "timeline_source_id":"".
        if (StringUtilsKt.isNotEmpty(hostEventId)) {
            generator.writeStringField("host_event_id", hostEventId);
        }
        if (StringUtilsKt.isNotEmpty(timelineId)) {
            generator.writeStringField("timeline_id", timelineId);
        }
        if (StringUtilsKt.isNotEmpty(targetEventId)) {
            generator.writeStringField("target_event_id", targetEventId);
        }
        // isDefined decides whether the key appears at all. When it does, toBoolean supplies the
        // boolean value.
        if (TriState.isDefined(remindMeToggleVisible)) {
            generator.writeBooleanField("remind_me_toggle_visible", TriState.toBoolean(remindMeToggleVisible));
        }
        if (TriState.isDefined(remindMeSubscribed)) {
            generator.writeBooleanField("remind_me_subscribed", TriState.toBoolean(remindMeSubscribed));
        }
        if (StringUtilsKt.isNotEmpty(remindMeNotificationId)) {
            generator.writeStringField("remind_me_notification_id", remindMeNotificationId);
        }
        // Numbers are skipped only when null, so a zero tweet id or a zero position still appears
        // in the JSON.
        if (tweetId != null) {
            generator.writeNumberField("tweet_id", tweetId);
        }
        if (timelineTabPosition != null) {
            generator.writeNumberField("timeline_tab_position", timelineTabPosition);
        }
        if (timelineSourceId != null) {
            generator.writeStringField("timeline_source_id", timelineSourceId);
        }
        if (timelineSourceType != null) {
            generator.writeStringField("timeline_source_type", timelineSourceType);
        }
        // The JSON writes carousel_position before carousel_count, while the binary serializer
        // stores the count first.
        if (carouselPosition != null) {
            generator.writeNumberField("carousel_position", carouselPosition);
        }
        if (carouselCount != null) {
            generator.writeNumberField("carousel_count", carouselCount);
        }
        if (tilePosition != null) {
            generator.writeNumberField("tile_position", tilePosition);
        }
        generator.writeEndObject();
    }
}
