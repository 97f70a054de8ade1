/*
 * Abstract coroutine scope base; subclasses must supply its coroutineContext.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class BaseCoroutineScope : CoroutineScope
