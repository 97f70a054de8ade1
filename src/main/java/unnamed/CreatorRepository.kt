/*
 * Answers whether a user is an active creator who may also post exclusive tweets.
 * creatorObservable hydrates users-table rows for one user id, limited to one row, and reduces
 * them to that row's isActiveCreator flag. isCreator then also requires exclusive tweet creation
 * to be enabled for the same user. Both getters build a new query each time they are read.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier

class CreatorRepository(
    private val sourceReader: ObservableStore<UsersTable.Getters>,
    val userIdentifier: UserIdentifier
) {

    /*
     * Emits whether the user is flagged as a creator and exclusive tweet creation is enabled for them.
     */
    val isCreator: Single<Boolean>
        get() = creatorObservable.map { combineWithSelf(this, it) }

    /**
     * An empty result is filtered out and becomes false through defaultIfEmpty, so a missing user
     * row yields false rather than an empty Single.
     */
    private val creatorObservable: Single<Boolean>
        get() = ObservableStoreCompat.wrapSingleWithConfigurator(
            HydratedStores.hydrate(
                sourceReader,
                Hydrators.hydratorFor(UsersTable.Getters::class.java, Tweet3::class.java)!!
            ),
            CreatorQueryBuilder()
        )
            .query(userIdentifier)
            .filter { tweets -> hasCreators(tweets) }
            .map { tweets -> isCreatorFlagged(tweets) }
            .defaultIfEmpty(false)
            .toSingle()

    private fun hasCreators(items: List<Tweet3>): Boolean {
        return items.isNotEmpty()
    }

    private fun isCreatorFlagged(tweets: List<Tweet3>): Boolean {
        // With the query limited to one row, last is that row; a null flag counts as false.
        return tweets.last().isActiveCreator == true
    }

    private fun combineWithSelf(self: CreatorRepository, it: Boolean): Boolean {
        return it && SuperFollowFeatures.isExclusiveTweetCreationEnabled(self.userIdentifier)
    }

    private class CreatorQueryBuilder() : BindingFactory<UserIdentifier> {
        override fun create(args: UserIdentifier): ModelQuery.Builder {
            return ModelQuery.Builder()
                    .where(QueryUtils.columnEquals("user_id"), args.id)
                    .limit("1")
        }
    }
    companion object {
        fun create(userIdentifier: UserIdentifier): CreatorRepository {
            val schema = DatabaseHelper.get(userIdentifier).schema as TwitterSchema

            return CreatorRepository(
                schema.getTable(UsersTable::class.java).getReader(),
                userIdentifier
            )
        }
    }
}
