package unnamed

import androidx.annotation.IdRes

/**
 * Configuration for presenting in-app messages.
 *
 * @param inAppMessageRootViewGroupId ID of the root view group used for in-app messages
 */
data class InAppMessagePresenterConfiguration(
    @IdRes val inAppMessageRootViewGroupId: Int
)
