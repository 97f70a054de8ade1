package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File

/**
 * Helper functions for creating overlay images.
 */
class ImageOverlays {

    companion object {

        /**
         * Recycles both inputs, so callers must not use either bitmap afterwards. With a 1080x1920
         * base and a 200x100 overlay, the overlay lands at (440, 910); a larger overlay gets
         * negative offsets and is clipped.
         */
        private fun overlayCentered(base: Bitmap, overlay: Bitmap): Bitmap {
            val overlayBitmap = Bitmap.createBitmap(base.width, base.height, base.config)
            val centerOverlayX = (base.width * 0.5 - overlay.width * 0.5).toFloat()
            val centerOverlayY = (base.height * 0.5 - overlay.height * 0.5).toFloat()
            val canvas = Canvas(overlayBitmap)

            canvas.drawBitmap(base, Matrix(), null)
            canvas.drawBitmap(overlay, centerOverlayX, centerOverlayY, null)

            base.recycle()
            overlay.recycle()

            return overlayBitmap
        }

        /**
         * The text layer takes the size of textOverlay's parent, which must be a View with nonzero
         * width and height, since createBitmap rejects zero sizes. Only base is recycled.
         */
        private fun overlayTextBitmap(base: Bitmap, textOverlay: TextOverlay): Bitmap {
            val overlayBitmap = Bitmap.createBitmap(base.width, base.height, base.config)
            val canvas = Canvas(overlayBitmap)

            val tempView = textOverlay.parent as View
            // With a 1920 px base and a 400 px parent, the text is drawn 760 px from the top.
            val offsetY = (base.height - tempView.height) * 0.5f

            val centerMatrix = Matrix()
            centerMatrix.setTranslate(0f, offsetY)

            val tempBitmap = Bitmap.createBitmap(tempView.width, tempView.height, base.config)
            val textPaintCanvas = Canvas(tempBitmap)

            textOverlay.getTextHelper().draw(textPaintCanvas, textOverlay)
            canvas.drawBitmap(base, Matrix(), null)
            canvas.drawBitmap(tempBitmap, centerMatrix, null)

            base.recycle()

            return overlayBitmap
        }

        private fun createPaletteGradient(imageBitmap: Bitmap, context: Context): GradientDrawable {
            val paletteBuilder = PaletteBuilder(imageBitmap)
            // Samples the top third, then the bottom third; with a height of 900 these are rows 0
            // to 300 and 600 to 900.
            paletteBuilder.setRegion(0, 0, imageBitmap.width, imageBitmap.height / 3)
            val paletteTop = paletteBuilder.generate()
            val swatchTop = paletteTop.dominantSwatch
            // The earlier region is cleared before the second region is set, so the bottom palette
            // is built from the bottom third only.
            paletteBuilder.clearRegion()
            paletteBuilder.setRegion(0, imageBitmap.height * 2 / 3, imageBitmap.width, imageBitmap.height)
            val paletteBottom = paletteBuilder.generate()
            val swatchBottom = paletteBottom.dominantSwatch

            // The bottom color is passed first because BOTTOM_TOP puts the first color at the
            // bottom. A missing swatch falls back to a default resource color.
            return createGradient(context, swatchBottom?.rgb, swatchTop?.rgb)
        }

        /**
         * Builds a [GradientDrawable] from the colors of the top and bottom thirds of [imageBitmap].
         * @param imageBitmap the [Bitmap] instance to be analyzed in order to derive the gradient.
         * @param context the current context.
         * @return the generated [GradientDrawable]
         */
        private fun buildGradientDrawable(
            imageBitmap: Bitmap,
            context: Context
        ): GradientDrawable = createPaletteGradient(imageBitmap, context)

        /**
         * Generate a [GradientDrawable] using two colors.
         *
         * @param context the current context.
         * @param bottomColor the color at the start of the gradient. A default color if null is supplied.
         * @param topColor the color at the end of the gradient. A default color if null is supplied.
         * @return the generated [GradientDrawable]
         */
        fun createGradient(
            context: Context,
            bottomColor: Int? = null,
            topColor: Int? = null
        ): GradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                bottomColor ?: ContextCompat.getColor(context, R.color.gradient_default_bottom),
                topColor ?: ContextCompat.getColor(context, R.color.gradient_default_top)
            )
        )

        /**
         * Captures [view], draws [textOverlay] vertically centered over it and saves the result to a file.
         */
        fun createOverlayFile(
            view: View,
            textOverlay: TextOverlay,
            minBitmapSize: BitmapSize = BitmapSize.of(view.width, view.height),
            hasTransparency: Boolean
        ): File {
            val imageBitmap = captureViewAsBitmap(view, minBitmapSize)
            // The captured bitmap is recycled inside overlayTextBitmap, so only the returned
            // bitmap is still valid.
            val overlayedBitmap = overlayTextBitmap(imageBitmap, textOverlay)
            return saveBitmapAsFile(overlayedBitmap, hasTransparency)
        }

        /**
         * @param view the view to be captured
         * @param minBitmapSize the minimum capture size of the view to be captured as [BitmapSize].
         * @param hasTransparency whether the captured image has transparency.
         */
        private fun captureViewToFile(
            view: View,
            minBitmapSize: BitmapSize,
            hasTransparency: Boolean
        ): File {
            val bitmap = captureViewAsBitmap(view, minBitmapSize)
            return saveBitmapAsFile(bitmap, hasTransparency)
        }
        /**
         * @param view the view to be captured
         * @param overlay bitmap image to overlay on top of the captured view
         * @param minBitmapSize the minimum capture size of the view to be captured as [BitmapSize].
         * @param hasTransparency whether the captured image has transparency.
         */
        private fun captureViewWithOverlayToFile(
            view: View,
            overlay: Bitmap,
            minBitmapSize: BitmapSize,
            hasTransparency: Boolean
        ): File {
            val rootViewBitmap = captureViewAsBitmap(view, minBitmapSize)
            // overlayCentered recycles both the view capture and the overlay passed in.
            return saveBitmapAsFile(overlayCentered(rootViewBitmap, overlay), hasTransparency)
        }

        /**
         * @param cropSize the size of the resulting bitmap; derived from the view's size if null.
         * @param view the view to be captured
         * @param minBitmapSize the minimum capture size of the view to be captured as [BitmapSize].
         * @param hasTransparency whether the captured image has transparency.
         */
        private fun renderCroppedFile(
            cropSize: BitmapSize?,
            view: View,
            minBitmapSize: BitmapSize,
            hasTransparency: Boolean
        ): File {
            val size = cropSize ?: BitmapSize.of(view.width, view.height)
            // Always ARGB_8888, whatever hasTransparency says; that flag only reaches
            // saveBitmapAsFile.
            val croppedBitmap = Bitmap.createBitmap(
                size.widthPixels,
                size.heightPixels,
                Bitmap.Config.ARGB_8888
            )
            val viewBitmap = captureViewAsBitmap(view, minBitmapSize)
            val canvas = Canvas(croppedBitmap)
            val matrix = Matrix().apply {
                // With no cropSize the offset is 0. With a 1920 px view and a 1080 px crop, the
                // capture is translated up by 420 px.
                val offsetY = (((cropSize?.heightPixels ?: view.height) - view.height) * 0.5f)
                setTranslate(0f, offsetY)
            }
            canvas.drawBitmap(viewBitmap, matrix, null)
            return saveBitmapAsFile(croppedBitmap, hasTransparency)
        }

        /**
         * @param view the view to be captured
         * @param minBitmapSize the minimum capture size of the view to be captured as [BitmapSize].
         * @param hasTransparency whether the captured image has transparency.
         * @param cropSize the size of the resulting bitmap; derived from the view's size if null.
         */
        fun scheduleCroppedFile(
            view: View,
            minBitmapSize: BitmapSize = BitmapSize.of(view.width, view.height),
            hasTransparency: Boolean,
            cropSize: BitmapSize? = null
        ): Single<File> = Scheduler2.scheduleAndCache {
            renderCroppedFile(cropSize, view, minBitmapSize, hasTransparency)
        }

        fun scheduleMediaCreation(
            context: Context,
            view: View,
            tagContainer: View? = null,
            mediaSource: MediaSource3? = null,
            minBitmapSize: BitmapSize = BitmapSize.of(view.width, view.height),
            hasTransparency: Boolean = false,
            altText: String? = null
        ): Single<MediaResult> =
            Scheduler2.scheduleAndCache {
                createMediaFromView(
                    tagContainer = tagContainer,
                    view = view,
                    minBitmapSize = minBitmapSize,
                    hasTransparency = hasTransparency,
                    context = context,
                    mediaSource = mediaSource,
                    altText = altText
                )
            }

        private fun createMediaFromView(
            tagContainer: View?,
            view: View,
            minBitmapSize: BitmapSize,
            hasTransparency: Boolean,
            context: Context,
            mediaSource: MediaSource3?,
            altText: String?
        ): MediaResult {
            val mediaType = AttachmentType.IMAGE
            // With no tagContainer the view is saved as is. Otherwise the container is captured at
            // the same minimum size and centered over the view, and both captures are recycled.
            val imageFile = if (tagContainer == null) {
                captureViewToFile(
                    view = view,
                    minBitmapSize = minBitmapSize,
                    hasTransparency = hasTransparency
                )
            } else {
                captureViewWithOverlayToFile(
                    view = view,
                    overlay = captureViewAsBitmap(tagContainer, minBitmapSize),
                    minBitmapSize = minBitmapSize,
                    hasTransparency = hasTransparency
                )
            }
            return createMediaItem(
                context = context,
                file = imageFile,
                mediaType = mediaType,
                mediaSource = mediaSource,
                altText = altText
            )
        }

        private fun bindCroppedImage(
            editableImage: EditableImage,
            simpleDraweeView: SimpleDraweeView,
            mediaContainer: ViewGroup,
            emitter: Emitter2<Optional<SizedImageInfo>>
        ) {
            val imageRotation = fromRotation(editableImage.rotation)
            // The image's stored rotation goes into the request, so the decoded image already has
            // it applied.
            val builder = ImageRequestBuilder.newBuilderWithSource(editableImage.contentUri)
                .setRotationOptions(imageRotation)
                .build()
            simpleDraweeView.controller = ImagePipelineProvider.get().newDraweeControllerBuilder()
                .F(builder)
                .B(
                    object : ImageLoadListener<ImageInfo2>() {
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo2?,
                            animatable: Animatable?
                        ) {
                            fun bindFinalImage() {
                                if (imageInfo == null) return
                                // The ratio uses the cropped part of the image, not the full image
                                // size.
                                val aspectRatio = imageInfo.computeAspectRatio(editableImage.croppingRectangle)
                                if (editableImage.croppingRectangle.isFullImage) {
                                    // A full-image crop skips the relative crop scale type.
                                    simpleDraweeView.hierarchy.setActualImageScaleType(pay.b.e_3)
                                } else {
                                    simpleDraweeView.hierarchy.setActualImageScaleType(
                                        CropScaleType.Relative(editableImage.croppingRectangle)
                                    )
                                }

                                simpleDraweeView.run {
                                    // A WRAP_CONTENT height together with aspectRatio lets the
                                    // view take its height from its width.
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    this.aspectRatio = aspectRatio
                                }

                                // Info without size data still emits, as an empty Optional.
                                if (imageInfo is SizedImageInfo) {
                                    emitter.onNext(Optional.of(imageInfo))
                                } else {
                                    emitter.onNext(Optional.empty())
                                }
                            }
                            // Binding is posted to the container's message queue. A null imageInfo
                            // posts nothing, so nothing is emitted.
                            imageInfo?.let {
                                mediaContainer.post {
                                    bindFinalImage()
                                }
                            }
                        }
                    }
                )
                .a()
        }

        /**
         * The crop rectangle's width and height scale the image size; for 4000x3000 with a crop of
         * half the width and the full height, this gives 2000/3000 ≈ 0.67.
         */
        fun ImageInfo2.computeAspectRatio(relativeCropRect: CropRect): Float =
            ((width * relativeCropRect.width) / (height * relativeCropRect.height).toFloat())

        fun createMediaItem(
            context: Context,
            file: File,
            mediaType: AttachmentType,
            mediaSource: MediaSource3?,
            altText: String?
        ): MediaResult {
            // A null result from fromContext becomes a NoSuchElementException; a null mediaSource
            // means DEFAULT.
            var media = MediaItem3.fromContext(
                context,
                Uri.fromFile(file),
                mediaType,
                mediaSource ?: MediaSource3.DEFAULT
            ) ?: throw NoSuchElementException()
            // Alt text is set only when it is non-empty and the item is an EditableImage; all
            // other media are returned unchanged.
            if (!altText.isNullOrEmpty() && media is EditableImage) {
                media = media.toBuilder().setAltText(altText).build()
            }
            return MediaResult(MediaAttachment(media))
        }

        fun scheduleGradientDrawable(
            imageBitmap: Bitmap,
            context: Context
        ): Single<GradientDrawable> = Scheduler2.scheduleAndCache {
            buildGradientDrawable(imageBitmap, context)
        }

        fun scheduleControllerBinding(
            mediaContainer: ViewGroup,
            simpleDraweeView: SimpleDraweeView,
            editableImage: EditableImage
        ): Single<Optional<SizedImageInfo>> =
            Single.create {
                // Nothing is requested until subscription, because Single.create runs this block
                // per subscriber.
                bindCroppedImage(
                    editableImage = editableImage,
                    simpleDraweeView = simpleDraweeView,
                    mediaContainer = mediaContainer,
                    emitter = it
                )
            }
    }
}
