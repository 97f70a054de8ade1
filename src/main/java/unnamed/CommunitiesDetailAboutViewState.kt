/*
 * View state holding the single community shown on the About detail screen.
 */
package unnamed

data class CommunitiesDetailAboutViewState(
    val community: Community2
) : ViewState2
