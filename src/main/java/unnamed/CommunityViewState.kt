/*
 * Holds one Community2 value as view state, with no behavior of its own.
 */
package unnamed

class CommunityViewState(
    val community: Community2
)
