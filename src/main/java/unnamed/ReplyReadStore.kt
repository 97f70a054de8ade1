/*
 * Keeps, per user, one remembered tweet id and reply count in a small persisted cache. Writing
 * replaces the user's entry; reading reports whether that entry belongs to the same tweet and its
 * count has reached the current one. Keys and values are serialized by the configuration in the
 * companion.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ReplyReadStore(
    private val owner: UserIdentifier,
    repositoryManager: RepositoryManager
) : ReplyCountSource {
    private val repository: MultiKeyCache<UserIdentifier, Args> =
        repositoryManager.getRepository(configuration)

    /**
     * Despite the name, this stores the pair under the owner, replacing any earlier entry.
     */
    override fun fetchReplyCount(tweetId: Long, replyCount: Int): Completable =
        repository.set(owner, Args(tweetId, replyCount)).H()

    /**
     * The answer comes from matchesReply applied to whatever entry the owner has.
     */
    override fun observeReplyCountUpdate(tweetId: Long, currentReplyCount: Int): Single<Boolean> =
        repository.get(owner).K { optional ->
            matchesReply(tweetId, currentReplyCount, optional)
        }

    companion object {
        private val serializer: ReplyArgsSerializer by lazy { ReplyArgsSerializer() }

        /**
         * At most 5 entries, held for 3 days in milliseconds, under a named store keyed by user
         * identifier.
         */
        private val configuration: Cache2<UserIdentifier, Args> =
            Cache2.Builder<UserIdentifier, Args>()
                .keySerializer(Environment.userIdentifierSerializer)
                .name("space_entity_reply_read")
                .valueSerializer(serializer)
                .cachePolicy(
                    CachePolicy(
                        CacheLimits(CacheLimits.LimitType.ENTRY_COUNT, 5),
                        TimeUnit.DAYS.toMillis(3))
                )
                .build()

        /**
         * Stored (7, 5): a query for (7, 4) or (7, 5) gives true, (7, 6) gives false, any other
         * tweet gives false, and no entry gives false.
         */
        private fun matchesReply(
            tweetId: Long,
            replyCount: Int,
            optional: NullableOptional<Args>
        ): Boolean = optional.isPresent &&
                optional.get().tweetId == tweetId &&
                optional.get().replyCount >= replyCount

        data class Args(val tweetId: Long, val replyCount: Int)
    }
}
