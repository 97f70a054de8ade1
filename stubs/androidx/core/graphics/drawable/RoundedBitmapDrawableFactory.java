// Stand-in for AndroidX core (androidx.core:core): RoundedBitmapDrawableFactory, which makes a RoundedBitmapDrawable.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class RoundedBitmapDrawableFactory {

    public static RoundedBitmapDrawable create(Resources res, Bitmap bitmap) {
        return new RoundedBitmapDrawable(res, bitmap);
    }

    private RoundedBitmapDrawableFactory() {
    }
}
