package unnamed

import android.content.Intent
import com.twitter.app.common.base.IntentArgs

/**
 * Wraps an [Intent]; an empty one is used when none is given.
 */
class IntentActivity(intent: Intent = Intent()) : IntentArgs(intent) {
    /**
     * The empty companion gives the type a target for companion extension functions.
     */
    companion object
}
