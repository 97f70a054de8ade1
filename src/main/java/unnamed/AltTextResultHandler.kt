/*
 * Finishes with a result built from the content arguments and always reports the event as handled.
 */
package unnamed

import com.twitter.alttext.AltTextActivityContentViewArgs
import com.twitter.alttext.AltTextActivityContentViewResult

class AltTextResultHandler(
    private val contentViewArgs: AltTextActivityContentViewArgs,
    private val activityFinisher: ResultSink
) : ResultHandler<Any> {

    /**
     * The image is rebuilt with its flag set to true; a null image stays null, and the GIF passes
     * through unchanged.
     */
    private fun buildResult(): AltTextActivityContentViewResult = AltTextActivityContentViewResult(
        contentViewArgs.editableImage?.toBuilder()?.setFlag(true)?.build(),
        contentViewArgs.editableGif
    )

    override fun handle(): Boolean {
        activityFinisher.finishWithResult(buildResult())
        return true
    }

}
