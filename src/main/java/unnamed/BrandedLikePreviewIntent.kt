package unnamed

import android.net.Uri

/** What the branded-like preview's views send: a picked asset, the animation's frame, and play, pause, resume or stop. */
sealed class BrandedLikePreviewIntent {
    data class AssetSelected(val uri: Uri?) : BrandedLikePreviewIntent()
    data class UpdateFrame(val frame: Int) : BrandedLikePreviewIntent()
    object Start : BrandedLikePreviewIntent()
    object Stop : BrandedLikePreviewIntent()
    object Pause : BrandedLikePreviewIntent()
    object Resume : BrandedLikePreviewIntent()
}
