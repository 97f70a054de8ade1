/*
 * Lets a component restore itself from a saved Bundle.
 */
package unnamed

import android.os.Bundle

interface StateRestorable {
    fun restoreState(savedInstanceState: Bundle)
}
