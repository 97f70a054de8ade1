/*
 * Runs text recognition on an edited image and reports a Result. renderTextOverlay builds the
 * recognizer input in one of two ways. If the image resolves to a file, the input comes from that
 * file's Uri. Otherwise a bitmap is fetched through the request builder, the image's sticker edits
 * are drawn onto a mutable ARGB_8888 copy, and that copy is wrapped. recognizeText then maps the
 * recognizer's output to Result.Text or Result.Empty.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Single
import java.io.IOException
import io.reactivex.Scheduler

class ImageTextRecognizer(
    private val context: Context,
    private val recognizer: v420,
    private val imageRequester: ConnectionState,
    private val scheduler: Scheduler
) : ImageRenderer {

    override fun renderImage(image: EditableImage): Single<Result> =
        super.renderImage(image)

    override fun renderTextOverlay(image: EditableImage): Single<Result> {
        val imageFile = ImageFileResolver(image).getFile()

        // Without a resolved file the input comes from a fetched bitmap with edits drawn in; the
        // file route uses the file as it is, with no edits drawn.
        return if (imageFile == null) {
            toInputImage(image)
        } else {
            Single.create<lbk> {
                val uri = Uri.fromFile(imageFile)
                it.a(lbk.b(context, uri))
            }
        }
            .A { recognizeText(it) }
            .a0(scheduler)
    }

    private fun toInputImage(image: EditableImage): Single<lbk> =
        toBitmapSingle(image)
            .map { applyEdits(it, image) }
            .map { lbk.a(it, 0) }

    private fun applyEdits(bitmap: Bitmap, editableImage: EditableImage): Bitmap {
        // Draw the image's edits onto a mutable copy of the bitmap
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        StickerDrawableTransform(editableImage)
            .draw(context, mutableBitmap)

        return mutableBitmap
    }

    private fun recognizeText(inputImage: lbk): Single<Result> =
        Single.create<Result> { emitter ->
            recognizer.p0(inputImage)
                .g {
                    // Text is trimmed first, so a result made only of spaces or newlines counts as
                    // Result.Empty.
                    val text = it.a().trim()
                    if (text.isNotBlank()) {
                        emitter.a(Result.Text(text))
                    } else {
                        emitter.a(Result.Empty)
                    }
                }
                .d { emitter.a(Result.Empty) }
        }

    private fun toBitmapSingle(image: EditableImage): Single<Bitmap> =
        Single.create<Bitmap> { emitter ->
            val request = RequestBuilderFactory.generateRequestBuilder(context, image)
                .build()
                .apply {
                    setCallback { response ->
                        val bitmap = response.bitmap
                        if (bitmap != null) {
                            emitter.a(bitmap)
                        } else {
                            // A response without a bitmap fails the Single with an IOException
                            // that carries the response status.
                            emitter.onError(IOException("Error fetching Bitmap. Status: ${response.status}"))
                        }
                    }
                }

            // The emitter is touched only from the callback set above, so the Single waits until
            // imageRequester delivers a response.
            imageRequester.isSupported(request)
            imageRequester.setConnected(false)
        }.observeOn(scheduler)
}
