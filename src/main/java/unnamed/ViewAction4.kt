/*
 * Has two actions: one that holds a view weakly and one that carries a listener-trigger flag.
 */
package unnamed

import android.view.View
import java.lang.ref.WeakReference

sealed class ViewAction4 {
    class ViewRef(val target: WeakReference<View>): ViewAction4()

    class ListenerTrigger(private val triggerListener: Boolean): ViewAction4()
}
