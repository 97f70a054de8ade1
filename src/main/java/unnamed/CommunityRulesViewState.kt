/*
 * View state holding an optional Community2, which defaults to null.
 */
package unnamed

data class CommunityRulesViewState(
    val community: Community2? = null
) : EmptyMarker18
