/*
 * Gives the GIF upload size limit both as a message and as a byte count. Both methods read the
 * size switch only when the async GIF flag is on, and use it only when it is above zero; otherwise
 * they fall back to a fixed message or 5 MB.
 */
package unnamed;

import android.content.Context;

public class MediaUploadLimits {
    public static String getGifSizeLimitMessage(Context context) {
        if (FeatureSwitches.getInstance().isEnabled("media_async_upload_gif_enabled")) {
            float gifSizeLimitMB = FeatureSwitches.getInstance().getFloat("media_async_upload_max_gif_size", 0.0f);
            if (gifSizeLimitMB > 0.0f) {
                return context.getString(MediaUploadStrings.GIF_SIZE_LIMIT_MESSAGE_WITH_SIZE, Float.valueOf(gifSizeLimitMB));
            }
        }
        return context.getString(MediaUploadStrings.GIF_SIZE_LIMIT_MESSAGE);
    }

    public static int getGifSizeLimitBytes() {
        if (FeatureSwitches.getInstance().isEnabled("media_async_upload_gif_enabled")) {
            float gifSizeLimitMB = FeatureSwitches.getInstance().getFloat("media_async_upload_max_gif_size", 0.0f);
            // A switch value of 2.5 gives 2.5 × 1,048,576 = 2,621,440 bytes; the int cast drops
            // any fraction.
            if (gifSizeLimitMB > 0.0f) {
                // megabytes to bytes
                return (int) (gifSizeLimitMB * 1.048576E6f);
            }
        }
        // 5 MB
        return 5242880;
    }
}
