package unnamed

import kotlin.math.min

internal object FocusCropper {
    // Prefers the first variant with a valid URL, otherwise the one with the largest area.
    @JvmStatic
    fun pickBestVariant(imageVariants: List<ImageInfo2>): ImageInfo2? {
        // An empty list yields null.
        if (imageVariants.isEmpty()) return null
        val validVariant = imageVariants.find { isValidUrl(it.url) }

        if (validVariant != null) return validVariant

        // Ties keep the earlier variant, since only a strictly larger area replaces best.
        var best = imageVariants[0]
        imageVariants.forEach() { variant ->
            if ((best.size.widthPixels * best.size.heightPixels) < (variant.size.widthPixels * variant.size.heightPixels)) {
                best = variant
            }
        }
        return best
    }

    /**
     * @param imageViewSize the size of the view showing the image
     * @param slate the image with its variants and focus rects
     * @param mediaEntity the media used for saliency cropping
     *
     * @return a [CropRect] to be applied to the [imageViewSize] that takes into account the [slate]
     */
    @JvmStatic
    fun computeCrop(
        imageViewSize: Size3,
        slate: MediaSlate,
        mediaEntity: ActionEntity?,
        useSaliencyCropping: Boolean,
    ): CropRect? {
        pickBestVariant(slate.variants)?.apply {
            // Rects are normalized against the chosen variant's size, not the view.
            val rects = filterValidRects(slate.focusRects, imageViewSize)
                .map { normalizeRect(it, this.size) }

            val pickFocusCrop = pickFocusCrop(
                rects.distinct(), viewSize = imageViewSize, this.size
            )
            // Returns from computeCrop; a null focus crop falls through to saliency cropping.
            pickFocusCrop?.apply { return pickFocusCrop }
        }
        if (useSaliencyCropping) {
            return cropForMedia(
                viewSize = imageViewSize,
                mediaEntity = mediaEntity,
                viewAspectRatio = imageViewSize.aspectRatio
            )
        }
        return null
    }


    private fun findBestCrop(
        viewSize: Size3, imageSize: Size3, candidateRects: List<CropRect?>
    ): CropRect? {
        return CropRectUtils.cropToRatio(viewSize, imageSize, candidateRects)
    }

    @JvmStatic
    fun filterValidRects(
        focusRects: List<FocusRect>,
        sizeViewPort: Size3,
    ): List<FocusRect> {

        // A zero or negative viewport gives no candidates.
        if (sizeViewPort.widthPixels <= 0 || sizeViewPort.heightPixels <= 0) return emptyList()

        // Keeps rects with non-negative origin, positive size, and accepted by isWideScreen.
        return focusRects.filter { isValidRect(it) }.filter { AspectRatioHelper.isWideScreen(it) }
            .toMutableList()
    }

    private fun isValidUrl(url: String?): Boolean = !url.isNullOrEmpty() && UrlValidator.isValid(url)

    fun normalizeRect(rect: FocusRect, imageSize: Size3): CropRect? {
        // Maps pixels into 0..1 of the image, e.g. left 100 on a 400-wide image gives 0.25.
        val widthScale = 1f / imageSize.widthPixels
        val heightScale = 1f / imageSize.heightPixels

        val left = min(rect.left * widthScale, 1f).toFloat()
        val top = min(rect.top * heightScale, 1f).toFloat()
        // Right and bottom are clamped to 1, so rects running past the edge are cut there.
        val right = min((rect.left + rect.width) * widthScale, 1f).toFloat()
        val bottom = min((rect.top + rect.height) * heightScale, 1f).toFloat()

        // Collapsed rects yield null, e.g. left 500 on a 400-wide image clamps both left and right
        // to 1.
        if (!(left < right && top < bottom)) return null
        return CropRect.of(left, top, right, bottom)
    }


    /**
     * @param focusRects the candidate focus regions
     * @param viewSize the size of the view containing image
     * @param imageSize size of the image to be cropped
     *
     * @return the object containing left/top/right/bottom coordinates of the focus region
     */
    fun pickFocusCrop(
        focusRects: List<CropRect?>, viewSize: Size3, imageSize: Size3
    ): CropRect? {
        if (focusRects.isNotEmpty()) {
            return findBestCrop(viewSize, imageSize, focusRects)
        }
        return null
    }

    fun cropForMedia(
        viewSize: Size3?, mediaEntity: ActionEntity?, viewAspectRatio: Float
    ): CropRect? {
        viewSize ?: return null
        mediaEntity ?: return null

        // Original focus rects are tried first; a null crop falls through to faces.
        if (mediaEntity.originalInfo.focusRects.isNotEmpty()) {
            cropForOriginal(
                viewSize, mediaEntity.originalInfo
            )?.let { return it }
        }
        if (mediaEntity.faces.isNotEmpty()) {
            return cropForFaces(viewAspectRatio, mediaEntity.size.aspectRatio, mediaEntity.faces)
        }
        return null
    }


    /**
     * @param viewAspectRatio the aspect ratio of the view containing the image
     * @param mediaEntityAspectRatio the aspect ratio of image to be cropped
     * @param faces the faces found in the image
     *
     * @return the crop focus region containing the faces, if possible
     */
    fun cropForFaces(
        viewAspectRatio: Float, mediaEntityAspectRatio: Float, faces: List<FaceInfo>
    ): CropRect? {
        return CropRectUtils.computeFocusRect(viewAspectRatio, mediaEntityAspectRatio, faces)
    }


    fun cropForOriginal(viewSize: Size3, originalInfo: AvatarType): CropRect? {
        return CropRectUtils.cropToRatio(viewSize, originalInfo.imageSize, originalInfo.focusRects)
    }


    /**
     * Origin may be zero but not negative; width and height must be positive.
     */
    fun isValidRect(rect: FocusRect) =
        !(rect.left < 0 || rect.top < 0 || rect.width <= 0 || rect.height <= 0)
}
