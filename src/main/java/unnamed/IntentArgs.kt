package unnamed

import android.content.Intent
import android.net.Uri
import com.twitter.app.common.base.BaseIntentArgs

/**
 * Intent based arguments
 */
open class IntentArgs : BaseIntentArgs {
    /**
     * Arguments that run off of an intent object.
     *
     * @param intent base intent of which the data is read.
     */
    constructor(intent: Intent) : super(intent)

    /**
     * Intent based arguments
     *
     * @param uri : the uri data for the intent
     */
    constructor(uri: Uri) : this(Intent().setData(uri))

    companion object
}
