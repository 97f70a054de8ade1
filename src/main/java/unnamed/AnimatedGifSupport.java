package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Whether the app offers animated GIFs: the platform decodes and plays animated images from Android 9
 * (ImageDecoder), so the GIF surfaces (camera, gallery) and features are on from there.
 */
public final class AnimatedGifSupport {

    /** The places where a GIF can be picked. */
    public enum Surface {
        Camera,
        Gallery
    }

    /** The features that offer GIFs. */
    public enum Feature {
        RetweetMenu
    }

    private AnimatedGifSupport() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isEnabled() {
        return isSupported();
    }

    /** Whether a post may carry more than one GIF. */
    public static boolean isMultiGifEnabled() {
        return isEnabled();
    }

    public static Set<Surface> getSupported() {
        return isEnabled() ? EnumSet.allOf(Surface.class) : Collections.<Surface>emptySet();
    }

    public static Set<Feature> getEnabledFeatures() {
        return isEnabled() ? EnumSet.allOf(Feature.class) : Collections.<Feature>emptySet();
    }
}
