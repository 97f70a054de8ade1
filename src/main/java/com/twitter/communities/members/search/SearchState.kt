/*
 * Models search output as idle, empty, or a list of members.
 */
package com.twitter.communities.members.search

import unnamed.CommunityMember

sealed class SearchState {
    object Idle : SearchState()
    object Empty : SearchState()
    data class Content(val members: List<CommunityMember>) : SearchState()
}
