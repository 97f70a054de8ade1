package unnamed

import android.os.Bundle

class BundleHolder (bundle: Bundle) : FragmentArgs(bundle) {

    /**
     * Wraps whatever arguments the inherited builder collected in mBundle.
     */
    class Builder : FragmentArgs.Builder<BundleHolder, Builder>() {
        override fun build(): BundleHolder {
            return BundleHolder(mBundle)
        }
    }
}
