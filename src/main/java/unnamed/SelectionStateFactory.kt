/*
 * Zero-argument factory that always returns null, so the selection state starts without a manager.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object SelectionStateFactory : Lambda<SelectionManager?>(0), () -> SelectionManager? {
    override fun invoke(): SelectionManager? {
        return null
    }
}
