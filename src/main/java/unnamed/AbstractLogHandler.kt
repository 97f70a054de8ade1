package unnamed

import android.util.Log
import com.twitter.util.user.UserIdentifier

/**
 * Takes the logged events of one type (a scribe sink). [get] is the app's dispatcher, the sink of every
 * event: it writes each one, with the user it is logged for, to the Android log.
 */
abstract class AbstractLogHandler<T : Any>(private val type: Class<T>) {

    /** Handles one event of this sink's type, logged for the given user. */
    protected abstract fun handle(userIdentifier: UserIdentifier, event: T)

    /** Whether this sink takes the event; all events of its type by default. */
    open fun accepts(event: T): Boolean = true

    /** Hands the event to [handle] when it is of this sink's type and accepted. */
    fun log(userIdentifier: UserIdentifier, event: Any) {
        if (type.isInstance(event)) {
            val typed = type.cast(event)!!
            if (accepts(typed)) handle(userIdentifier, typed)
        }
    }

    private class Dispatcher : AbstractLogHandler<Any>(Any::class.java) {
        override fun handle(userIdentifier: UserIdentifier, event: Any) {
            Log.d(TAG, "$userIdentifier $event")
        }
    }

    companion object {
        private const val TAG = "Scribe"
        private val dispatcher = Dispatcher()

        @JvmStatic
        fun get(): AbstractLogHandler<Any> = dispatcher

        @JvmStatic
        fun getInstance(): AbstractLogHandler<Any> = dispatcher

        @JvmStatic
        fun instance(): AbstractLogHandler<Any> = dispatcher
    }
}
