/*
 * Static accessors that supply the camera activity class, a one-entry list of native WebRTC
 * library names, and the locale taken from DensityUtils.
 */
package unnamed;

import android.app.Activity;

import com.twitter.camera.controller.root.CameraActivity;

import java.util.List;
import java.util.Locale;

public final class CameraActivityProvider {

    public static Class<? extends Activity> getCameraActivityClass() {
        return CameraActivity.class;
    }

    public static List<String> getWebRtcLibraries() {
        return CollectionUtils2.listOf("webrtcnative");
    }

    public static Locale getLocale() {
        return DensityUtils.getLocale();
    }
}
