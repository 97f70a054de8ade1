/*
 * Hands out a timeline sink per target. Empty always gets the constructor's shared sink. Each
 * user-id list and each single user gets its own sink, created with false on first request and
 * reused afterwards.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserTimelineMemoryCache(
    private val timelineMemoryDataSourceSink: TimelineMemoryDataSourceSink = TimelineMemoryDataSourceSink(),
    private val multipleUsersMemoryMap: MutableMap<List<UserIdentifier>, TimelineMemoryDataSourceSink> =
        LinkedHashMap(),
    private val userProfileMemoryMap: MutableMap<UserIdentifier, TimelineMemoryDataSourceSink> = LinkedHashMap(),
    private val lastFetchedTime: MutableMap<UserIdentifier, Long> = LinkedHashMap()
) {

    /**
     * Return the associated cache for [key]
     */
    fun getCacheFor(key: UsersTarget): TimelineMemoryDataSourceSink {
        return when(key) {
            // Multi-user keys are whole lists, so the same ids in a different order map to a
            // different sink.
            UsersTarget.Empty -> timelineMemoryDataSourceSink
            is UsersTarget.MultiUser -> multipleUsersMemoryMap.getOrPut(key.userIds) { TimelineMemoryDataSourceSink(false) }
            is UsersTarget.SingleUser -> userProfileMemoryMap.getOrPut(key.userId) { TimelineMemoryDataSourceSink(false) }
        }
    }
}
