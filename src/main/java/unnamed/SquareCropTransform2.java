/*
 * Configuration with type id 8 that crops and scales media with a fit-center square crop and a
 * default context factory.
 */
package unnamed;

public class SquareCropTransform2 extends VoiceConfigBase {
   @Override
   public ContextFactory3 createContextFactory() {
      return new DefaultContextFactory();
   }

   @Override
   public int getTypeId() {
      return 8;
   }

   @Override
   public String getName() {
      // The reported name comes from SquareCropFilter, not from this class.
      return SquareCropFilter.class.getName();
   }

   @Override
   public boolean shouldCrop() {
      return true;
   }

   @Override
   public boolean shouldScale() {
      return true;
   }

   @Override
   public AvMediaPolicy getCropMode(ParcelableItem2 media) {
      return AvMediaPolicy.FIT_CENTER_SQUARE_CROP;
   }
}
