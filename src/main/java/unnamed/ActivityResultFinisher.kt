/*
 * Writes result extras into one Intent, sets that Intent as the activity result and then calls
 * release on a RequestCallback. With the one-argument constructor, release and onDismiss both
 * finish the activity. OK results carry the accumulated extras.
 */
package unnamed

import android.app.Activity
import android.content.Intent

internal class ActivityResultFinisher(
        private val activity: Activity,
        private val defaultNavigator: RequestCallback
) : ResultSink {
    /**
     * Shared by write, setResult and flush, so extras from several writes accumulate in this one
     * Intent.
     */
    private val resultIntent = Intent()

    /** Finishes the activity once its result is set (or cancelled). */
    constructor(activity: Activity) : this(activity, object : RequestCallback {
        override fun release() = activity.finish()

        override fun onDismiss() = activity.finish()
    })

    private fun finishWithResultCode(intentResult: Int) {
        activity.setResult(intentResult, resultIntent)
        defaultNavigator.release()
    }

    override fun flush() {
        finishWithResultCode(Activity.RESULT_OK)
    }

    override fun <E> write(resultWriter: ResultWriter<E>, data: E): ResultSink {
        resultWriter.write(resultIntent, data)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        return this
    }

    override fun setResult(contentViewResult: ContentViewResult) {
        resultIntent.putExtras(ArgsDecoder.toBundle(contentViewResult)!!)
        flush()
    }

    override fun cancel() {
        // Passes a null Intent, so extras written earlier are not part of the cancelled result.
        activity.setResult(Activity.RESULT_CANCELED, null)
        defaultNavigator.release()
    }
}
