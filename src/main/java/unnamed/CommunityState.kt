/*
 * Either a chosen community, carried by Selected, or no selection.
 */
package unnamed

sealed class CommunityState {
    class Selected(
        val community:Community2
    ):CommunityState()

    object Unselected:CommunityState()
}
