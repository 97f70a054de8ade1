/*
 * Launches the alt-text editing screen for an image or animated GIF and republishes the alt text
 * it returns. The init block maps each activity result to a string and forwards it into
 * altTextSubject, which keeps the latest value for late subscribers. Results arrive only after
 * launchContentView has started the screen.
 */
package unnamed

import com.twitter.alttext.AltTextActivityContentViewArgs
import com.twitter.alttext.AltTextActivityContentViewResult
import io.reactivex.subjects.BehaviorSubject

class AltTextLauncherHolder(navigator: Navigator<*>) {
    // Subject to emit the alt-text from the contentViewResult
    val altTextSubject: BehaviorSubject<String> = BehaviorSubject.create()

    private val altTextStarter = navigator.registerForActivityResult(
        AltTextActivityContentViewResult::class.java
    )

    init {
        // The image is preferred and the GIF is read only when no image came back. When neither is
        // present, an empty string is emitted.
        val altTextObservable = altTextStarter.observeResult().map { result ->
            var media: Labeled3? = result.editableImage
            if (media == null) {
                media = result.editableGif
            }
            media?.altText ?: ""
        }
        // Forwards each alt text to the subject
        altTextObservable.bindObservableDefault(altTextSubject)
    }

    fun launchContentView(text: String?, media: Media<out MediaFile>?) {
        // Media of any other type, or null, yields no args, so nothing is launched.
        val args = when (media) {
            is EditableImage -> AltTextActivityContentViewArgs(media, null, text)
            is EditableAnimatedGif -> AltTextActivityContentViewArgs(null, media, text)
            else -> null
        }
        args?.let { altTextStarter.launch(it) }
    }
}
