/*
 * Returns the Class objects of the fullscreen media player activity and the gallery activity, one
 * per static getter, with no state or other logic.
 */
package unnamed;

import android.app.Activity;

import com.twitter.app.gallery.GalleryActivity;
import com.twitter.app.gallery.fullscreen.FullscreenMediaPlayerActivity;

public final class ActivityClasses2 {
    public static Class<? extends Activity> getFullscreenMediaPlayerActivity() {
        return FullscreenMediaPlayerActivity.class;
    }

    public static Class<? extends Activity> getGalleryActivity() {
        return GalleryActivity.class;
    }
}
