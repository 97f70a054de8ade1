/*
 * Wraps a Bundle via FragmentArgs2; the empty companion lets companion extensions be declared.
 */
package unnamed

import android.os.Bundle

class SavedBundleState(bundle: Bundle) : FragmentArgs2(bundle) {
    companion object
}
