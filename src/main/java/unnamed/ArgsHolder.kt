package unnamed

import android.os.Bundle

class ArgsHolder(
        bundle: Bundle
) : BundleWrapper(bundle) {

    class Builder : BundleWrapper.Builder<ArgsHolder, ArgsHolder.Builder>() {
        /**
         * Wraps the bundle the builder has filled.
         */
        override fun createInstance(): ArgsHolder = ArgsHolder(bundle)
    }

    companion object
}
