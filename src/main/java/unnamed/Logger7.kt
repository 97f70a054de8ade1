package unnamed

import android.util.Log

/**
 * The app's debug log: messages go to the Android log under their tag, the verbose ones (log,
 * debug, info) only where [isEnabled], that is in debuggable builds; warnings and errors always.
 */
object Logger7 {

    @JvmStatic
    val isEnabled: Boolean
        get() = ConfigProvider7.get().isDebugBuild()

    @JvmStatic
    fun isDebugEnabled(): Boolean = isEnabled

    @JvmStatic
    fun log(tag: String, message: String?) {
        if (isEnabled) Log.d(tag, message.toString())
    }

    @JvmStatic
    fun debug(tag: String, message: String?) = log(tag, message)

    @JvmStatic
    fun info(tag: String, message: String?) {
        if (isEnabled) Log.i(tag, message.toString())
    }

    @JvmStatic
    fun warn(tag: String, message: String?) {
        Log.w(tag, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String?, error: Throwable? = null) {
        Log.e(tag, message.toString(), error)
    }

    @JvmStatic
    fun logError(tag: String, message: String?) = error(tag, message)
}
