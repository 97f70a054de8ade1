/*
 * Immutable cache key for an image request. It combines a source URI, two formats and a size, and
 * its equality covers all five fields.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class ImageRequestKey {
   public final String sourceUri;
   public final Format primaryRequest;
   public final Format secondaryRequest;
   public final int width;
   public final int height;

   public ImageRequestKey(String sourceUri, Format primaryRequest, Format secondaryRequest, int width, int height) {
      // At least one dimension must be zero: (100, 0) passes and (100, 50) fails.
      Preconditions4.checkArgument(width == 0 || height == 0);
      this.sourceUri = Preconditions4.checkNotEmpty(sourceUri);
      this.primaryRequest = Preconditions4.checkNotNull(primaryRequest);
      this.secondaryRequest = Preconditions4.checkNotNull(secondaryRequest);
      this.width = width;
      this.height = height;
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(object != null && ImageRequestKey.class == object.getClass()) {
         ImageRequestKey imagerequestkey = (ImageRequestKey) object;
         return this.width == imagerequestkey.width && this.height == imagerequestkey.height && this.sourceUri.equals(imagerequestkey.sourceUri) && this.primaryRequest.equals(imagerequestkey.primaryRequest) && this.secondaryRequest.equals(imagerequestkey.secondaryRequest);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Starts at 17 and folds in width, height, URI, primary and secondary in that order with
      // multiplier 31, covering the same fields that equals compares.
      int i = 17;
      int j = 31 * (31 * (31 * (31 * i + this.width) + this.height) + this.sourceUri.hashCode()) + this.primaryRequest.hashCode();
      return 31 * j + this.secondaryRequest.hashCode();
   }
}
