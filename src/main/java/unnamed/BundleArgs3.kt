package unnamed

import android.os.Bundle

/**
 * Holds custom arguments in a bundle.
 */

class BundleArgs3(
    b: Bundle
) : BaseArgs(b) {

    class Builder : BaseArgs.Builder<BundleArgs3, Builder>() {

        /**
         * Builds from the bundle the builder filled and adds no arguments of its own.
         */
        override fun build(): BundleArgs3 {
            return BundleArgs3(bundle)
        }
    }

    companion object
}
