/*
 * Wraps a Bundle as typed fragment arguments; the Builder passes the bundle it has built up to the
 * constructor.
 */
package unnamed

import android.os.Bundle

/**
 * Holds custom arguments in a bundle.
 */

class BundleArgs3(
    b: Bundle
) : FragmentArgs2(b) {

    class Builder : FragmentArgs2.FragmentArgsBuilder<BundleArgs3, Builder>() {

        override fun build(): BundleArgs3 {
            return BundleArgs3(bundle)
        }
    }

    companion object
}
