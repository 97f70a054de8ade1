/*
 * Contract for setting a notification builder's custom view from info, mode and optional bitmaps.
 */
package unnamed

import android.graphics.Bitmap

interface CustomViewRenderer {
    fun setCustomView(mode: MediaDisplayMode,
        builder: Notifications.Builder,
        info: NotificationInfo,
        cachedImage: Bitmap? = null,
        defaultIcon: Bitmap? = null)
}
