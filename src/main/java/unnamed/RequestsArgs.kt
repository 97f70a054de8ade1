package unnamed

import android.content.Intent

/** The arguments of the DM message requests screen: the intent that opened it. */
class RequestsArgs private constructor(val intent: Intent) {
    companion object {
        @JvmStatic
        fun fromIntent(intent: Intent): RequestsArgs = RequestsArgs(intent)
    }
}
