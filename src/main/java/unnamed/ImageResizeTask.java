/*
 * Resizes an image file into a destination file, trying a native resizer first and then bitmap
 * decoding, and afterwards sets the EXIF orientation of the output. doWork returns whether either
 * path produced the file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.twitter.media.MediaUtils;

import java.io.File;

public class ImageResizeTask extends BackgroundTask {
   private final File sourceFile;
   private final File destFile;
   private final int targetWidth;
   private final int targetHeight;
   private final boolean keepOrientation;
   private final boolean nativeResizeEnabled;

   public ImageResizeTask(File src, File dest, int imageWidth, int imageHeight, boolean keepOrientationFlag) {
      this.sourceFile = src;
      this.destFile = dest;
      this.targetWidth = imageWidth;
      this.targetHeight = imageHeight;
      // The feature switch is read once here, so toggling it later does not affect a task that is
      // already built.
      this.nativeResizeEnabled = FeatureSwitches.getCurrent().isEnabled("media_service_native_resize_enabled");
      this.keepOrientation = keepOrientationFlag;
   }

   /**
    * When keeping orientation, the EXIF data is copied with orientation UNDEFINED after a resize
    * and NORMAL otherwise. When not keeping it, only a resized output gets the source's
    * orientation, and only if that orientation is defined.
    */
   private void applyOrientation(boolean didResize) {
      if (this.keepOrientation) {
         ExifUtils.copyExif(this.sourceFile, this.destFile, didResize ? ImageOrientation.UNDEFINED : ImageOrientation.NORMAL);
      } else if (didResize) {
         ImageOrientation orientation = ExifUtils.readOrientation(this.sourceFile);
         if (orientation != ImageOrientation.UNDEFINED) {
            ExifUtils.writeOrientation(this.destFile, orientation);
         }
      }

   }

   private boolean resizeWithDecoder() {
      if (BitmapDecoder.from(this.sourceFile).readInfo().isUnsupported()) {
         return false;
      } else {
         boolean didResize = false;
         Bitmap bitmap = BitmapDecoder.from(this.sourceFile).decodeSize(this.targetWidth).decode();
         if (bitmap == null) {
            // The first decode failed, so later attempts skip rotation and mark the output as
            // resized, even if this attempt also fails.
            bitmap = BitmapDecoder.from(this.sourceFile).sampleSize(this.targetWidth).skipRotation().decode();
            didResize = true;
         }

         if (bitmap == null) {
            bitmap = BitmapDecoder.from(this.sourceFile).scaledSize(this.targetWidth).skipRotation().decode();
         }

         if (bitmap == null) {
            return false;
         } else {
            boolean result = BitmapUtils.saveToFile(bitmap, this.destFile, Bitmap.CompressFormat.JPEG, this.targetHeight);
            this.applyOrientation(didResize);
            // The bitmap's memory is released once the file and its EXIF data are written.
            bitmap.recycle();
            return result;
         }
      }
   }

   private boolean resizeWithNative() {
      // All four checks must pass in order; a null header skips the native resize, and then doWork
      // falls back to the decoder.
      if (this.nativeResizeEnabled && MediaUtils.isNativeResizeAvailable() && MediaUtils.readImageHeader(this.sourceFile) != null && MediaUtils.resizeImage(this.sourceFile, this.destFile, this.targetWidth, this.targetHeight)) {
         this.applyOrientation(true);
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean doWork(Context context) {
      boolean result = this.resizeWithNative();
      if (!result) {
         result = this.resizeWithDecoder();
      }

      return result;
   }
}
