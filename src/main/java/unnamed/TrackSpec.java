/*
 * Abstract base for specs that carry a topic key, a title, a subtitle and an integer range, with
 * value equality over all five fields. Subclasses are built through the self-typed
 * TrackSpecBuilder and serialized by TrackSpecSerializer, which writes and reads the fields in one
 * fixed order. The static serializers field registers a serializer for each of eight concrete
 * types. buildUrlTarget makes a ButtonEntity only when all three strings are present.
 */
package unnamed;

import java.io.IOException;

public abstract class TrackSpec {
   public static final Serializer2<TrackSpec> serializers;
   private final String topicKey;
   private final String displayTitle;
   private final String displaySubtitle;
   private final int minValue;
   private final int maxValue;

   protected TrackSpec(TrackSpec.TrackSpecBuilder<?, ?> builder) {
      this.topicKey = builder.topicKey;
      this.displayTitle = builder.displayTitle;
      this.displaySubtitle = builder.displaySubtitle;
      this.minValue = builder.minValue;
      this.maxValue = builder.maxValue;
   }

   /**
    * Compares the strings with ObjectUtils.equal and the bounds with ==; hashCode hashes the same
    * five fields, so equals and hashCode agree.
    */
   private boolean sameFields(TrackSpec other) {
      return ObjectUtils.equal(this.topicKey, other.topicKey) && ObjectUtils.equal(this.displayTitle, other.displayTitle) && ObjectUtils.equal(this.displaySubtitle, other.displaySubtitle) && this.minValue == other.minValue && this.maxValue == other.maxValue;
   }

   public String getDisplayTitle() {
      return this.displayTitle;
   }

   public int getMaxValue() {
      return this.maxValue;
   }

   public String getDisplaySubtitle() {
      return this.displaySubtitle;
   }

   public int getMinValue() {
      return this.minValue;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         // The subtype is not checked, so instances of two different subclasses compare equal when
         // their five fields match.
         return o instanceof TrackSpec && sameFields((TrackSpec)o);
      }
   }

   public abstract RequestType getRequestType();

   public String getTopicKey() {
      return this.topicKey;
   }

   /**
    * Returns null whenever hasRequiredParts is false, so callers must check; the range is not
    * carried into the entity.
    */
   public ButtonEntity buildUrlTarget() {
      return this.hasRequiredParts() ? (new ButtonEntity.EntityBuilder()).setKey(this.getTopicKey()).setSubtitle(this.getDisplaySubtitle()).setTitle(this.getDisplayTitle()).build() : null;
   }

   @Override
   public int hashCode() {
      return ObjectUtils.hash(this.topicKey, this.displayTitle, this.displaySubtitle, this.minValue, this.maxValue);
   }

   /**
    * True only when the bounds differ; with both left at the builder default of -1 there is no
    * range.
    */
   public boolean hasRange() {
      return this.getMinValue() != this.getMaxValue();
   }

   public boolean hasRequiredParts() {
      return StringUtilsKt.isNotEmpty(this.getTopicKey()) && StringUtilsKt.isNotEmpty(this.getDisplayTitle()) && StringUtilsKt.isNotEmpty(this.getDisplaySubtitle());
   }

   static {
      // Filled once at class load; each entry pairs a concrete class with the serializer that
      // handles it.
      serializers = DisplayTypeSerializer.of(RegistryEntryFactory.create(TopicSpec.class, new TopicSpec.TopicSerializer()), RegistryEntryFactory.create(SyncedTweet.class, new SyncedTweet.SyncedTweetSerializer()), RegistryEntryFactory.create(ListSpec.class, new ListSpec.ListSerializer()), RegistryEntryFactory.create(EventSpec.class, new EventSpec.EventSerializer()), RegistryEntryFactory.create(CategoryItem.class, new CategoryItem.BuilderFactory()), RegistryEntryFactory.create(PromotedSpec.class, new PromotedSpec.PromotedSerializer()), RegistryEntryFactory.create(StickerAttachment.class, new StickerAttachment.StickerSerializer()), RegistryEntryFactory.create(TimelineSpec.class, new TimelineSpec.TimelineSerializer()));
   }

   /**
    * Collects the five fields before construction; the TrackSpec constructor copies them, so any
    * string never set stays null.
    */
   protected abstract static class TrackSpecBuilder<E extends TrackSpec, B extends TrackSpec.TrackSpecBuilder<E, B>> extends Builder<E> {
      String topicKey;
      String displayTitle;
      String displaySubtitle;
      /**
       * Both bounds default to -1 when their setters are never called, so an unset range has equal
       * bounds.
       */
      int minValue = -1;
      int maxValue = -1;

      public B setDisplayTitle(String displayTitle) {
         this.displayTitle = displayTitle;
         // Returns this cast to the concrete builder type B, so chained calls keep the subclass
         // setters available.
         return (B) ObjectUtils.cast(this);
      }

      public B setMaxValue(int maxValue) {
         this.maxValue = maxValue;
         return (B) ObjectUtils.cast(this);
      }

      public B setDisplaySubtitle(String displaySubtitle) {
         this.displaySubtitle = displaySubtitle;
         return (B) ObjectUtils.cast(this);
      }

      public B setMinValue(int minValue) {
         this.minValue = minValue;
         return (B) ObjectUtils.cast(this);
      }

      public B setTopicKey(String topicKey) {
         this.topicKey = topicKey;
         return (B) ObjectUtils.cast(this);
      }
   }

   protected abstract static class TrackSpecSerializer<E extends TrackSpec, B extends TrackSpecBuilder<E, B>> extends Serializer<E, B> {
      protected TrackSpecSerializer() {
         this(0);
      }

      protected TrackSpecSerializer(int version) {
         super(version);
      }

      @Override
      protected void readFields(Input input, B builder, int version) throws IOException, ClassNotFoundException {
         // The read order must match writeFields exactly (topic key, title, subtitle, min, max),
         // or the values land in the wrong fields.
         builder.setTopicKey(input.readString()).setDisplayTitle(input.readString()).setDisplaySubtitle(input.readString()).setMinValue(input.readInt()).setMaxValue(input.readInt());
      }

      @Override
      public void writeFields(Output output, E trackSpec) throws IOException {
         output.writeString(trackSpec.getTopicKey()).writeString(trackSpec.getDisplayTitle()).writeString(trackSpec.getDisplaySubtitle()).writeInt(trackSpec.getMinValue()).writeInt(trackSpec.getMaxValue());
      }
   }
}
