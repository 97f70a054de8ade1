/*
 * Adds "video/hevc" as a supported video MIME type to the given capabilities builder and returns
 * what the builder call returns.
 */
package unnamed;

import android.media.ApplicationMediaCapabilities;

public final class HevcCapabilitiesHelper {
    public static ApplicationMediaCapabilities.Builder addHevcSupport(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedVideoMimeType("video/hevc");
    }
}
