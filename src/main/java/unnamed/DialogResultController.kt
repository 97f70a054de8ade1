/*
 * Reports prompt outcomes to a single listener as a flag, user and intent; a factory creates
 * instances.
 */
package unnamed

import android.content.Intent
import com.twitter.util.user.UserIdentifier

interface DialogResultController {

    fun setResultListener(listener: (Boolean, UserIdentifier, Intent) -> Unit)

    fun bindPrompt(url: String, prompt: Prompt)

    interface Factory {
        fun create(savedStateHandler: EventLogger, navigator: Navigator<*>): DialogResultController
    }
}
