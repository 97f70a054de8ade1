package unnamed

import android.os.Bundle

class SavedBundleState(bundle: Bundle) : BaseArgs(bundle) {
    /**
     * The empty companion lets extension functions be declared on it.
     */
    companion object
}
