package unnamed

import android.content.Context

/**
 * Told when a context becomes available (ContextAwareNotifier tells it at once when it already
 * has one).
 */
fun interface ContextListener {
    fun onContextAvailable(context: Context)
}
