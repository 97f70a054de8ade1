/*
 * Records which live events a user has seen in a cache repository keyed by the owner. Both
 * hasSeenEvent and markEventSeen act only on the owner's entry and return asynchronous results.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Stores the IDs of live events seen by the user, keeping up to 50 entries for 30 days.
 */
class SeenLiveEventsStore(
    repositoryManager: RepositoryManager,
    private val owner: UserIdentifier
) {

    private val repository = getRepository(repositoryManager)

    fun hasSeenEvent(eventId: String): Single<Boolean> {
        // The lookup uses the owner's stored entry and reports whether it contains eventId.
        return repository[owner]
            .K { it.contains(eventId) }
    }

    /**
     * Store a single event ID to the repository.
     */
    fun markEventSeen(eventId: String) = repository.set(owner, eventId)
        .K { }

    companion object {

        /**
         * One configuration is shared by every store instance. The cache holds at most 50 entries,
         * and the age limit is 30 days, which is 2,592,000,000 ms.
         */
        private val configuration: Cache2<UserIdentifier, String> = Cache2.Builder<UserIdentifier, String>()
            .keySerializer(UserIdentifierSerializer.SERIALIZER)
            .name("seen_live_events_id")
            .valueSerializer(ObjectSerializer.forImmutableType())
            .policy(
                CachePolicy(
                    CacheLimits(CacheLimits.LimitType.ENTRY_COUNT, 50),
                    TimeUnit.DAYS.toMillis(30)
                )
            )
            .build()

        fun getRepository(repositoryManager: RepositoryManager): MultiKeyCache<UserIdentifier, String> {
            return repositoryManager.getRepository(configuration)
        }
    }
}
