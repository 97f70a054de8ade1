package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException
import io.reactivex.Scheduler

class ImageTextRecognizer(
    private val context: Context,
    private val recognizer: v420,
    private val imageRequester: ConnectionState,
    private val scheduler: Scheduler
) : ImageRenderer {

    override fun renderImage(image: EditableImage): u100<Result> =
        super.renderImage(image)

    override fun renderTextOverlay(image: EditableImage): u100<Result> {
        val imageFile = ImageFileResolver(image).getFile()

        // Without a file the image is rendered to a bitmap with its edits drawn on; with a file it
        // is read by uri and its edits are not drawn.
        return if (imageFile == null) {
            toInputImage(image)
        } else {
            u100.i<lbk> {
                val uri = Uri.fromFile(imageFile)
                it.a(lbk.b(context, uri))
            }
        }
            .A { recognizeText(it) }
            .a0(scheduler)
    }

    private fun toInputImage(image: EditableImage): u100<lbk> =
        toBitmapSingle(image)
            .K { applyEdits(it, image) }
            .K { lbk.a(it, 0) }

    private fun applyEdits(bitmap: Bitmap, editableImage: EditableImage): Bitmap {
        // Draw the image's edits onto a mutable copy of the bitmap
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        StickerDrawableTransform(editableImage)
            .draw(context, mutableBitmap)

        return mutableBitmap
    }

    private fun recognizeText(inputImage: lbk): u100<Result> =
        u100.i<Result> { emitter ->
            recognizer.p0(inputImage)
                .g {
                    val text = it.a().trim()
                    // Whitespace-only text is reported as Empty, not as Text.
                    if (text.isNotBlank()) {
                        emitter.a(Result.Text(text))
                    } else {
                        emitter.a(Result.Empty)
                    }
                }
                .d { emitter.a(Result.Empty) }
        }

    private fun toBitmapSingle(image: EditableImage): u100<Bitmap> =
        u100.i<Bitmap> { emitter ->
            val request = RequestBuilderFactory.generateRequestBuilder(context, image)
                .build()
                .apply {
                    setCallback { response ->
                        val bitmap = response.bitmap
                        if (bitmap != null) {
                            emitter.a(bitmap)
                        } else {
                            // A response without a bitmap fails the stream, with the response
                            // status in the message.
                            emitter.onError(IOException("Error fetching Bitmap. Status: ${response.status}"))
                        }
                    }
                }

            imageRequester.isSupported(request)
            imageRequester.setConnected(false)
        }.O(scheduler)
}
