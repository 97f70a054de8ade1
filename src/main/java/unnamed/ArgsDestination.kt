/*
 * Wraps an argument Bundle as BundleArgs; newInstance only calls the constructor.
 */
package unnamed

import android.os.Bundle

class ArgsDestination(bundle: Bundle) : BundleArgs(bundle) {

    companion object {
        fun newInstance(args: Bundle): ArgsDestination {
            return ArgsDestination(args)
        }
    }
}
