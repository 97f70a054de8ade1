/*
 * Passes a Bundle straight to BundleHolder and adds no members.
 */
package unnamed

import android.os.Bundle

class ArgumentBundleHolder(bundle: Bundle) :
    BundleHolder(bundle)
