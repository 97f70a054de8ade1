// Stand-in for AndroidX core (androidx.core:core): IconCompat, holding a framework Icon.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    public static IconCompat createWithBitmap(Bitmap bits) {
        if (bits == null) throw new IllegalArgumentException("Bitmap must not be null.");
        return new IconCompat(Icon.createWithBitmap(bits));
    }

    /**
     * Same Icon each call; AndroidX builds a new one.
     */
    public Icon toIcon() {
        return icon;
    }
}
