package unnamed

import android.view.View

/** Sets view visibility by analyzing the target object state (whether it is absent or not) */
fun <T> View.setVisibleIfNotNull(stateObj: T?): T? =
    stateObj.also {
        // A null state uses GONE, not INVISIBLE, so the view gives up its layout space.
        visibility = if (it == null) View.GONE else View.VISIBLE
    }
