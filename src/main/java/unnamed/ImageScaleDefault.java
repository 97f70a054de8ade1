/*
 * Scale configuration with type id 15 that applies no crop policy to any media.
 */
package unnamed;

public class ImageScaleDefault extends ScaleConfigBase {
   @Override
   public int getTypeId() {
      return 15;
   }

   @Override
   public String getName() {
      return ImageScaleDefault.class.getName();
   }

   @Override
   public AvMediaPolicy getCropMode(ParcelableItem2 media) {
      return AvMediaPolicy.NONE;
   }
}
