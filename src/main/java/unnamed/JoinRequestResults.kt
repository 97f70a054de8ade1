/*
 * Holds community join request result items in a private, unexposed list.
 */
package unnamed

import com.twitter.communities.model.requesttojoin.CommunityJoinRequestResultItem

class JoinRequestResults(private val items: List<CommunityJoinRequestResultItem>)
