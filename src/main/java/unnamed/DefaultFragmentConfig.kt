/*
 * Singleton that answers h with the coroutine context held in xef.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object DefaultFragmentConfig : uq7 {
    override fun h(): CoroutineContext = xef
}
