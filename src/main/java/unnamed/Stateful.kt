package unnamed

import android.os.Bundle

/**
 * A piece of work that runs, and keeps its state across a screen's recreation: it saves it into a
 * Bundle and restores it from one.
 */
interface Stateful {
    fun execute()

    fun saveState(): Bundle

    fun restoreState(bundle: Bundle)
}
