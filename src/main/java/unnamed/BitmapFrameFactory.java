/*
 * Picks a BitmapFrame implementation by platform level: API 21 and up gets BitmapFrameApi21, older
 * devices get the nested legacy subclass.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

public final class BitmapFrameFactory {
    public static BitmapFrame create(Resources resources, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new BitmapFrameApi21(resources, bitmap);
        }
        return new LegacyBitmapFrame(resources, bitmap);
    }

    private static class LegacyBitmapFrame extends BitmapFrame {
        LegacyBitmapFrame(Resources resources, Bitmap bitmap) {
            super(resources, bitmap);
        }

        /**
         * Legacy frames get their bounds from GravityHelper, with the arguments passed through
         * unchanged and a trailing 0.
         */
        @Override
        void computeFrame(int i, int i2, int i3, Rect rect, Rect rect2) {
            GravityHelper.apply(i, i2, i3, rect, rect2, 0);
        }
    }
}
