package unnamed

import android.util.Log

class NoTextRecognizer : ImageRenderer {

    override fun renderTextOverlay(image: EditableImage): u100<ImageRenderer.Result> = u100.i { emitter ->
        Log.w(NoTextRecognizer::class.simpleName,
        "This implementation always returns Result.NoText")
        // Every image yields NoText, and a warning is logged on each call.
        emitter.a(ImageRenderer.Result.NoText)
    }
}
