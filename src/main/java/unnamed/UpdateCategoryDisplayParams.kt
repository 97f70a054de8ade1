/*
 * Immutable pair of an owner and whether category display is enabled.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class UpdateCategoryDisplayParams(
    val ownerId: UserIdentifier,
    val enableCategoryDisplay: Boolean
)
