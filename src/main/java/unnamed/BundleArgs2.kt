package unnamed

import android.os.Bundle

/**
 * Passes extras, possibly null, straight to FragmentArgs2 and adds no members.
 */
class BundleArgs2(extras: Bundle?) : FragmentArgs2(extras)
