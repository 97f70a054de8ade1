/*
 * Reports whether the calling thread's looper is the main looper.
 */
package unnamed

import android.os.Looper

public val isMainThread: Boolean get() = isMainLooper()

private fun isMainLooper() = Looper.myLooper() == Looper.getMainLooper()
