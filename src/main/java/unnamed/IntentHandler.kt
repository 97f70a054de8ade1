package unnamed

import android.content.Intent
import android.os.Bundle
import com.twitter.util.user.UserIdentifier

/**
 * Also a DialogCreator, and onIntent accepts a null bundle or intent.
 */
interface IntentHandler : DialogCreator<DialogArgs, NotificationInfo, DialogResult.Listener> {

    /**
     * Handles an incoming intent for the given user.
     * @param bundle The bundle of data related to the intent.
     * @param intent The intent being handled.
     */
    fun onIntent(bundle: Bundle?, owner: UserIdentifier, intent: Intent?)

}
