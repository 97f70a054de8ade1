/*
 * Declares start, stop and refresh callbacks, each given a context and an expiration time.
 */
package unnamed

import android.content.Context

interface TimedActionListener {
    fun onStart(context: Context, expirationTime: Long)

    fun onStop(context: Context, expirationTime: Long)

    fun onRefresh(context: Context, expirationTime: Long)
}
