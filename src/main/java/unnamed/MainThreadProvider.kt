/*
 * Gives the main looper and a handler bound to it.
 */
package unnamed

import android.os.Handler
import android.os.Looper

interface MainThreadProvider {

    fun createMainHandler() : Handler? {
        // The default always returns a new non-null handler.
        return Handler(Looper.getMainLooper())
    }

    fun getMainLooper(): Looper = Looper.getMainLooper()
}
