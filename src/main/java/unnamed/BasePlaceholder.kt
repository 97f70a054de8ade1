package unnamed

import androidx.fragment.app.Fragment

/**
 * A fragment that stands in a screen's place and shows nothing of its own, such as
 * `SuperFollowProductsPlaceholder`.
 */
open class BasePlaceholder : Fragment()
