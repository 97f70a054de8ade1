/*
 * Holds one image's alt text, color data, original URL and pixel size, with a saliency rectangle
 * kept private.
 */
package unnamed

import com.twitter.model.stratostore.MediaColorData

data class ApiImage(
        val altText: String?,
        val colorInfo: MediaColorData?,
        val originalImageUrl: String,
        val originalImageWidth: Int,
        val originalImageHeight: Int,
        private val saliencyRect: SaliencyRect?
) : ApiMediaInfo
