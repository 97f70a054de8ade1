/*
 * Wraps a Bundle through FragmentArgs2; its Builder creates an ArgsHolder from the builder's
 * bundle.
 */
package unnamed

import android.os.Bundle

class ArgsHolder(
        bundle: Bundle
) : FragmentArgs2(bundle) {

    class Builder : FragmentArgs2.FragmentArgsBuilder<ArgsHolder, ArgsHolder.Builder>() {
        override fun createInstance(): ArgsHolder = ArgsHolder(bundle)
    }

    companion object
}
