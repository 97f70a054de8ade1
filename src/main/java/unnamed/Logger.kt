package unnamed

/**
 * A sink for log lines at a level (Android's `Log` levels), such as [ConsoleLogger]. The static calls
 * write to the app's debug log ([Logger7]): debug lines only in debuggable builds, errors always.
 */
interface Logger {
    fun log(level: Int, tag: String, message: String)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun d(tag: String, message: String?, error: Throwable? = null) {
            if (error != null) Logger7.log(tag, "$message: $error") else Logger7.log(tag, message)
        }

        @JvmStatic
        @JvmOverloads
        fun log(tag: String, message: String?, error: Throwable? = null) = d(tag, message, error)

        /** Notes that an instance of the class was set up. */
        @JvmStatic
        fun log(type: Class<*>) = Logger7.log(type.simpleName, "initialized")

        @JvmStatic
        @JvmOverloads
        fun e(tag: String, message: String?, error: Throwable? = null) = Logger7.error(tag, message, error)
    }
}
