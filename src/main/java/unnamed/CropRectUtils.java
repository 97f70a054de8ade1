/*
 * Computes crop rectangles in normalized 0 to 1 coordinates over the source image, so aspect math
 * scales the rect's width over height by the image ratio. It offers a centered fit for a given
 * aspect and a face-aware crop that slides to keep the largest face in view. It also offers a
 * ratio crop: cropToRatio chains bestCropRect, which scores candidates with ratioScore, into
 * fitRectToRatio.
 */
package unnamed;

import java.util.List;

public class CropRectUtils {
   protected static CropRect fitRectToRatio(float targetRatio, float originalRatio, CropRect originalRect) {
      // Null or empty input yields null.
      if (originalRect != null && !originalRect.isEmpty()) {
         float sourceWidth = originalRect.getWidth();
         float sourceHeight = originalRect.getHeight();
         // Pixel aspect of the rect, its normalized width over height scaled by originalRatio; for
         // example, ratio 2 with a 0.5 by 1 rect gives 1.
         float fullRectRatio = originalRatio * sourceWidth / sourceHeight;
         float offset;
         float left;
         float top;
         float right;
         float bottom;
         // Below the rect's ratio, top and bottom move in by offset; otherwise left and right do.
         // For example, targetRatio 1, originalRatio 2 and the full unit rect give offset 0.25, so
         // top is 0.25 and bottom is 0.75.
         if (targetRatio < fullRectRatio) {
            offset = (sourceWidth - targetRatio * sourceWidth / fullRectRatio) * 0.5F;
            left = originalRect.left;
            top = originalRect.top + offset;
            right = originalRect.right;
            bottom = originalRect.bottom - offset;
         } else {
            offset = (sourceHeight - fullRectRatio * sourceHeight / targetRatio) * 0.5F;
            left = originalRect.left + offset;
            top = originalRect.top;
            right = originalRect.right - offset;
            bottom = originalRect.bottom;
         }

         return CropRect.create(left, top, right, bottom);
      } else {
         return null;
      }
   }

   /**
    * Centers a box with the source's aspect in the unit square. The longer side spans 0 to 1 and
    * the shorter is inset equally, so width 4 and height 2 give top 0.25 and bottom 0.75; equal
    * sides give the full square.
    */
   public static CropRect computeFitRect(float sourceWidth, float sourceHeight) {
      float left = 0.0F;
      float right = 1.0F;
      float top;
      float bottom;
      if (sourceHeight < sourceWidth) {
         top = (1.0F - sourceHeight / sourceWidth) * 0.5F;
         bottom = 1.0F - top;
      } else {
         left = (1.0F - sourceWidth / sourceHeight) * 0.5F;
         right = 1.0F - left;
         top = 0.0F;
         bottom = 1.0F;
      }

      return CropRect.create(left, top, right, bottom);
   }

   // Places a window of length pad within [0, 1] so that it keeps the focus position in view.
   private static float computeFocusOffset(float facePos, float pad, float eyePos) {
      // A focus within the first third of the window's length pins the window at 0, and one within
      // that distance of 1 pins it at the end.
      float centerSize = pad / 3.0F;
      float offset;
      if (facePos < centerSize) {
         offset = 0.0F;
      } else if (facePos > 1.0F - centerSize) {
         offset = 1.0F - pad;
      } else if (facePos > eyePos) {
         offset = facePos - 2.0F * centerSize;
         if (offset < 0.0F) {
            offset = 1.0F - pad;
         }
      } else {
         offset = Math.max(0.0F, facePos - centerSize);
      }

      // Clamping to 1 - pad keeps the window's far edge at or below 1.
      return MathUtils.clampFloat(offset, 0.0F, 1.0F - pad);
   }

   public static CropRect computeFocusRect(float sourceWidth, float sourceHeight, List<FaceRegion> faces) {
      // Each side is its ratio to the other, capped at 1, and the start offsets center it; for
      // example, 200 by 100 gives aspectW 1, aspectH 0.5, rcXY 0 and rcWH 0.25.
      float aspectW = Math.min(sourceWidth / sourceHeight, 1.0F);
      float aspectH = Math.min(sourceHeight / sourceWidth, 1.0F);
      float rcXY = (1.0F - aspectW) / 2.0F;
      float rcWH = (1.0F - aspectH) / 2.0F;
      // Faces matter only when one axis is shorter than the full range, since otherwise the window
      // has nowhere to move.
      if (!faces.isEmpty() && (rcXY != 0.0F || rcWH != 0.0F)) {
         FaceRegion face = largestFace(faces);
         if (rcWH != 0.0F) {
            // Vertical placement follows a point 38% down the largest face, with the threshold at
            // 1 minus two thirds of the window height.
            float eyeY = face.y + 0.38F * face.height;
            float eyeOffset = 1.0F - 2.0F * aspectH / 3.0F;
            rcWH = computeFocusOffset(eyeY, aspectH, eyeOffset);
         } else {
            // Horizontal placement follows the face's center, with 0.5 as the threshold.
            float centerX = face.x + 0.5F * face.width;
            float centerOffset = 0.5F;
            rcXY = computeFocusOffset(centerX, aspectW, centerOffset);
         }
      }

      return CropRect.create(rcXY, rcWH, aspectW + rcXY, aspectH + rcWH);
   }

   /**
    * Returns null unless there are candidate rects and both sizes are non-empty.
    */
   public static CropRect cropToRatio(Size3 sourceSize, Size3 targetSize, List<CropRect> bestRects) {
      if (bestRects != null && !bestRects.isEmpty() && !sourceSize.isEmpty() && !targetSize.isEmpty()) {
         // Float division keeps fractional ratios from integer sizes.
         float sourceRatio = (float)sourceSize.getWidth() / (float)sourceSize.getHeight();
         float targetRatio = (float)targetSize.getWidth() / (float)targetSize.getHeight();
         CropRect bestRect = bestCropRect(sourceRatio, targetRatio, bestRects);
         return fitRectToRatio(sourceRatio, targetRatio, bestRect);
      } else {
         return null;
      }
   }

   /**
    * Picks the face with the largest width times height. On a tie the earliest wins, and an empty
    * list throws, which computeFocusRect avoids by checking first.
    */
   private static FaceRegion largestFace(List<FaceRegion> faces) {
      FaceRegion largest = faces.get(0);
      float largestSize = largest.width * largest.height;

      for (FaceRegion face : faces) {
         float size = face.width * face.height;
         if (size > largestSize) {
            largest = face;
            largestSize = size;
         }
      }

      return largest;
   }

   /**
    * Scores closeness as the smaller of the two quotients, so 1 is an exact match and aspects 2
    * and 1 score 0.5 in either order.
    */
   protected static float ratioScore(float originalRatio, float sourceRatio, CropRect rect) {
      float cropAspect = sourceRatio * rect.getWidth() / rect.getHeight();
      float score = Math.min(cropAspect / originalRatio, originalRatio / cropAspect);
      return score;
   }

   /**
    * Keeps the first rect with the highest score; since the best score starts at 0, null comes
    * back only when no rect scores above 0.
    */
   protected static CropRect bestCropRect(float originalRatio, float sourceRatio, List<CropRect> bestRects) {
      CropRect best = null;
      float bestScore = 0.0F;

      for (CropRect rect : bestRects) {
         float score = ratioScore(originalRatio, sourceRatio, rect);
         if (score > bestScore) {
            best = rect;
            bestScore = score;
         }
      }

      return best;
   }
}
