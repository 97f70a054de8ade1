/*
 * Sparse scribe object holding one MediaInfo at index 0, reported under the key "media_details".
 * Instances are built through MediaDetailsBuilder, which the nested serializer also fills when it
 * reads. Writing emits the value at index 0 with MediaInfo.SERIALIZER, and reading expects exactly
 * that single object back.
 */
package unnamed;

import java.io.IOException;

public class MediaDetails extends ScribeSparseObject {
    public static final Serializer2<MediaDetails> SERIALIZER = new MediaDetailsSerializer();

    public MediaDetails() {
      super(1);
   }

   private MediaDetails(MediaDetailsBuilder mediaDetailsBuilder) {
      super(1);
      // Details are stored only when non-null, so building without details leaves index 0 unset.
      if(MediaDetailsBuilder.getDetails(mediaDetailsBuilder) != null) {
         this.setDetails(MediaDetailsBuilder.getDetails(mediaDetailsBuilder));
      }

   }

   @Override
   protected String keyName(int index) {
      // Returns the same key for every index; this class only ever uses index 0.
      return "media_details";
   }

   public MediaDetails setDetails(MediaInfo details) {
      this.put(0, details);
      return this;
   }

   private static final class MediaDetailsSerializer extends Serializer<MediaDetails, MediaDetailsBuilder> {
      @Override
      protected MediaDetailsBuilder createBuilder() {
         return new MediaDetailsBuilder();
      }

      @Override
      protected void deserialize(Input input, MediaDetailsBuilder builder, int version) throws IOException, ClassNotFoundException {
         builder.setDetails(input.readObject(MediaInfo.SERIALIZER));
      }

      @Override
      protected void serialize(Output output, MediaDetails details) throws IOException {
         // Must mirror deserialize: exactly one object, written with the same serializer.
         output.writeObject(details.getValues().get(0), MediaInfo.SERIALIZER);
      }
   }

   public static final class MediaDetailsBuilder extends Builder<MediaDetails> {
      private MediaInfo details;

      static MediaInfo getDetails(MediaDetailsBuilder mediaDetailsBuilder) {
         return mediaDetailsBuilder.details;
      }

      public MediaDetailsBuilder setDetails(MediaInfo details) {
         this.details = details;
         return this;
      }

      @Override
      protected MediaDetails createInstance() {
         return new MediaDetails(this);
      }
   }
}
