/*
 * A Drawee view that creates an OverlayHitRegion bound to itself at construction.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class StickerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseDraweeView(context, attrs, defStyle) {
    val stickerHelper = OverlayHitRegion(this)
}
