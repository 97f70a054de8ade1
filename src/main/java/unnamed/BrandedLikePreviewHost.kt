/*
 * Supplies a default preview activity class that implementing hosts may override.
 */
package unnamed

import android.app.Activity
import com.twitter.brandedlikepreview.BrandedLikePreviewActivity

interface BrandedLikePreviewHost {
    val previewActivityClass: Class<out Activity>
        get() = BrandedLikePreviewActivity::class.java
}
