/*
 * Fragment arguments backed by a Bundle; Builder.build wraps the builder's mBundle in a new
 * instance.
 */
package unnamed

import android.os.Bundle

class BundleHolder (bundle: Bundle) : FragmentArgs2(bundle) {

    class Builder : FragmentArgs2.FragmentArgsBuilder<BundleHolder, Builder>() {
        override fun build(): BundleHolder {
            return BundleHolder(mBundle)
        }
    }
}
