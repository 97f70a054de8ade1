package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * The app's event reporter: each logged event goes to the scribe dispatcher of [AbstractLogHandler],
 * for the user it names, else for the current user. Callers log through the static calls or through an
 * instance that a graph hands them.
 */
class Analytics private constructor() {

    @JvmName("logInstance")
    fun log(event: Any) = dispatch(event)

    fun report(event: Any) = dispatch(event)

    @JvmName("logEventInstance")
    fun logEvent(event: Any) = dispatch(event)

    private fun dispatch(event: Any) {
        val owner = (event as? BaseLogEvent)?.owner ?: UserIdentifier.getCurrent()
        AbstractLogHandler.get().log(owner, event)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun get(): Analytics = instance

        @JvmStatic
        fun getInstance(): Analytics = instance

        @JvmStatic
        fun log(event: Any) = instance.dispatch(event)

        /** Logs at once, on the caller's thread; [log] does the same. */
        @JvmStatic
        fun logSync(event: Any) = instance.dispatch(event)

        @JvmStatic
        fun logEvent(event: Any) = instance.dispatch(event)

        @JvmStatic
        fun track(event: Any) = instance.dispatch(event)

        @JvmStatic
        fun scribe(event: Any) = instance.dispatch(event)

        @JvmStatic
        fun b(event: Any) = instance.dispatch(event)
    }
}
