package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class LayoutUtils {
   /**
    * @return Whether the device layout is using an RTL direction.
    */
   public static boolean isRtl(Context context) {
      return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
   }

   /**
    * Aligns the {@link TextView} text to the view's start edge unless it is horizontally centered.
    */
   public static void alignTextStart(TextView view) {
      // Masking keeps only the horizontal bits, so Gravity.CENTER or CENTER_HORIZONTAL|TOP still
      // counts as centered and is left alone.
      if ((view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL) {
         view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
      }
   }
}
