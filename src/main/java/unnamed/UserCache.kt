/*
 * Keeps an in-memory set of Tweet values for each rest id and republishes the set whenever it
 * changes. Each write runs inside a Completable that changes the set for its key and then pushes a
 * list copy of it to that key's ValueRelay. observe returns that same relay. The relay is created
 * by whichever of observe or a write reaches the key first.
 */
package unnamed

interface UserCache : DataSource<Long, List<Tweet>> {
    fun replaceUsers(restId: Long, users: List<Tweet>): Completable
    fun addUser(restId: Long, user: Tweet): Completable
    fun addUsers(restId: Long, users: List<Tweet>): Completable
    fun removeUser(restId: Long, user: Tweet): Completable

    class UserCacheImpl : UserCache {
        private val usersByRestId = mutableMapOf<Long, MutableSet<Tweet>>()
        private val subjectsByRestId = mutableMapOf<Long, ValueRelay<List<Tweet>>>()

        /**
         * The first access for a key stores a new empty insertion-ordered set, so changes made to
         * the returned set stay in the map.
         */
        private fun getUsersForRest(restId: Long): MutableSet<Tweet> =
                (usersByRestId[restId]
                        ?: LinkedHashSet<Tweet>()
                                .also { usersByRestId[restId] = it })

        private fun publishUsers(restId: Long, users: Set<Tweet>) {
            val subject = subjectsByRestId[restId]
                    ?: ValueRelay.create<List<Tweet>>()
                            .also { subjectsByRestId[restId] = it }
            // Sends a copy, so later changes to the cached set do not alter a list that was
            // already emitted.
            subject.accept(users.toMutableList())
        }

        private fun isSameUser(user1: Tweet, user2: Tweet): Boolean {
            return user2.userIdentifier == user1.userIdentifier
        }

        /**
         * Completable.create defers the body, so the cache changes only when the returned
         * Completable is subscribed.
         */
        override fun replaceUsers(restId: Long, users: List<Tweet>): Completable = Completable.create {
            val cachedUsersSet = getUsersForRest(restId)
                    .apply {
                        clear()
                        addAll(users)
                    }

            publishUsers(restId, cachedUsersSet)
            it.onComplete()
        }

        override fun addUser(restId: Long, user: Tweet): Completable = Completable.create {
            val cachedUsersSet = getUsersForRest(restId)
                    .apply { add(user) }

            publishUsers(restId, cachedUsersSet)
            it.onComplete()
        }

        override fun addUsers(restId: Long, users: List<Tweet>): Completable = Completable.create {
            val cachedUsersSet = getUsersForRest(restId)
                    .apply { addAll(users) }

            publishUsers(restId, cachedUsersSet)
            it.onComplete()
        }

        override fun removeUser(restId: Long, user: Tweet): Completable = Completable.create {
            val cachedUsersSet = getUsersForRest(restId)
                    .apply { removeIf { cachedUser -> isSameUser(user, cachedUser) } }

            publishUsers(restId, cachedUsersSet)
            it.onComplete()
        }

        /**
         * Shares its lazy creation with publishUsers, so an observer registered before any write
         * uses the relay that later writes emit on.
         */
        override fun observe(restId: Long): io.reactivex.Observable<List<Tweet>> {
            return subjectsByRestId[restId]
                    ?: ValueRelay.create<List<Tweet>>()
                            .also { subjectsByRestId[restId] = it }
        }
    }
}
