/*
 * Wraps Android async trace sections, which are emitted only on API 29 or later and on debug or
 * internal builds.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.os.Trace

/**
 * Evaluated once at initialization, and the SDK check here is what lets the NewApi suppressions
 * below hold.
 */
val tracingEnabled: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (ConfigProvider7.get().isDebugBuild() || ConfigProvider7.get().isInternalBuild())

@SuppressLint(value = ["NewApi"])
fun beginAsyncTrace(name: String, cookie: Int) {
    if (tracingEnabled) {
        Trace.beginAsyncSection(name, cookie)
    }
}

@SuppressLint(value = ["NewApi"])
fun endAsyncTrace(name: String, cookie: Int) {
    if (tracingEnabled) {
        Trace.endAsyncSection(name, cookie)
    }
}
