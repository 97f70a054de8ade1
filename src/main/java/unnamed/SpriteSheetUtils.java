/*
 * Cuts a sprite sheet into equal frame bitmaps and builds a frame animation from them. splitFrames
 * asks frameOffset for each frame's top-left corner and copies that region. createAnimation
 * divides the total duration evenly across the frames, with bitmap filtering off.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

public final class SpriteSheetUtils {
   public static List<Bitmap> splitFrames(Bitmap spriteSheet, int frameWidth, int frameHeight, long framesCount) {
      ArrayList<Bitmap> result = new ArrayList<>();

      // Every frame must lie inside the sheet, because createBitmap throws for regions past its
      // edges.
      for (int index = 0; index < framesCount; index++) {
         Point offset = frameOffset(index, frameWidth, frameHeight, spriteSheet.getWidth(), spriteSheet.getHeight());
         result.add(Bitmap.createBitmap(spriteSheet, offset.x, offset.y, frameWidth, frameHeight));
      }

      return result;
   }

   public static AnimationDrawable createAnimation(Resources resources, List<Bitmap> frames, long framesCount, long durationMs) {
      // Integer division drops the remainder, so 1000 ms over 3 frames gives 333 ms each; a
      // framesCount of 0 throws ArithmeticException.
      long duration = durationMs / framesCount;
      AnimationDrawable anim = new AnimationDrawable();
      // Turning filtering off keeps scaled frames pixel-sharp instead of smoothed.
      anim.setFilterBitmap(false);

      for (Bitmap bitmap : frames) {
         anim.addFrame(new BitmapDrawable(resources, bitmap), (int)duration);
      }

      return anim;
   }

   // Frames run left to right and wrap onto the next row of the sheet.
   public static Point frameOffset(int frameIndex, int frameWidth, int frameHeight, int spriteSheetWidth, int spriteSheetHeight) {
      if (frameIndex >= 0 && frameWidth > 0 && frameHeight > 0 && spriteSheetWidth > 0) {
         // The flat pixel position frameIndex * frameWidth wraps by sheet width for x, and its row
         // count times frameHeight gives y. For example, index 5, width 100 and height 100 on a
         // sheet 400 wide give x 100 and y 100.
         int x = frameIndex * frameWidth % spriteSheetWidth;
         int y = frameIndex * frameWidth / spriteSheetWidth * frameHeight % spriteSheetHeight;
         Point offset = new Point();
         offset.x = x;
         offset.y = y;
         return offset;
      } else {
         // Invalid indices or sizes map to the top-left corner instead of throwing.
         return new Point(0, 0);
      }
   }
}
