/*
 * Builds the image cache configuration, picking one of two fixed size tiers from the
 * isExclusivePartition flag and naming the cache image_cache.
 */
package unnamed;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import java.io.File;

public class ImageCacheFactory {
   public static ImageCacheConfig buildImageCache(Context context, boolean isExclusivePartition, Supplier<File> requestSource) {
      ImageCacheFactory.CacheSizes cacheSizes = new ImageCacheFactory.CacheSizes(isExclusivePartition);
      // The request source supplier goes to the builder as given.
      return ImageCacheConfig.newBuilder(context).setRequestSource(requestSource).setCacheName("image_cache").setMemoryCacheSize(cacheSizes.memoryCacheBytes).setDiskCacheSize(cacheSizes.diskCacheBytes).setSmallCacheSize(cacheSizes.smallCacheBytes).build();
   }

   static class CacheSizes {
      public final long memoryCacheBytes;
      public final long diskCacheBytes;
      public final long smallCacheBytes;

      CacheSizes(boolean isExclusivePartition) {
         // The exclusive tier is larger: its memory size is 10 times, its disk size 5 times and
         // its small cache 2.5 times the shared tier's values.
         if (isExclusivePartition) {
            this.memoryCacheBytes = 104857600L;
            this.diskCacheBytes = 26214400L;
            this.smallCacheBytes = 5242880L;
         } else {
            this.memoryCacheBytes = 10485760L;
            this.diskCacheBytes = 5242880L;
            this.smallCacheBytes = 2097152L;
         }
      }
   }
}
