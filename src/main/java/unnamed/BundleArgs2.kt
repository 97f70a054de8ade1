package unnamed

import android.os.Bundle

/**
 * Passes extras, possibly null, straight to BundleWrapper and adds no members.
 */
class BundleArgs2(extras: Bundle?) : BundleWrapper(extras)
