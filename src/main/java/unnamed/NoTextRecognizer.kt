/*
 * Every call logs a warning and hands ImageRenderer.Result.NoText to the emitter, whatever the
 * image.
 */
package unnamed

import android.util.Log
import io.reactivex.Single

class NoTextRecognizer : ImageRenderer {

    override fun renderTextOverlay(image: EditableImage): Single<ImageRenderer.Result> = Single.create { emitter ->
        Log.w(NoTextRecognizer::class.simpleName,
        "This implementation always returns Result.NoText")
        emitter.a(ImageRenderer.Result.NoText)
    }
}
