/*
 * Keeps one subgraph provider per user identifier. Each provider is created on first lookup by
 * building that user's UserObjectGraph and passing it to the injected factory. Every lookup,
 * including hasInstance, goes through getSubgraph, which asserts the identifier is defined and
 * then reads or fills the cache, so even an existence check can build a graph. The cache also
 * receives runSubgraphInit, which fetches the provider's Subgraph and wraps its initialize call in
 * a Completable subscribed on the main scheduler.
 */
package unnamed

import com.twitter.util.di.user.UserObjectGraph
import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import javax.inject.Provider

abstract class BaseGraphScope<OGP : SubgraphProvider<in UserObjectGraph, in TipJarSettings>> protected constructor(
    private val defaultUserProvider: Provider<UserIdentifier>,
    userObjectGraphBuilderProvider: Provider<UserObjectGraph.Builder>,
    subgraphProviderFactory: ValueGetter<UserObjectGraph, OGP>,
    private val userIdentifierValidator: Predicate2<UserIdentifier>
) : UserDatabaseManager {
    /**
     * Keyed by user identifier. The first function builds a provider for a missing key, and the
     * second is the init hook handed to the cache alongside it.
     */
    private val subgraphProviders: SubgraphCache<UserIdentifier, OGP> = SubgraphCache<UserIdentifier, OGP>(
        { userIdentifier ->
            createSubgraphProvider(
                subgraphProviderFactory,
                this@BaseGraphScope,
                userObjectGraphBuilderProvider,
                userIdentifier
            )
        },
        { subgraphProvider -> runSubgraphInit(subgraphProvider) })

    private fun buildUserObjectGraph(
        userObjectGraphBuilderProvider: Provider<UserObjectGraph.Builder>,
        userIdentifier: UserIdentifier
    ): UserObjectGraph {
        // A failed check is only reported, not thrown, so the graph is still built for that
        // identifier.
        if (!userIdentifierValidator.apply(userIdentifier)) {
            ErrorReporter.report(
                IllegalArgumentException("User is not logged in: $userIdentifier")
            )
        }
        return userObjectGraphBuilderProvider.get()
            .withUser(userIdentifier)
            .create()
    }

    override fun <T : TipJarSettings> hasInstance(userIdentifier: UserIdentifier, clazz: Class<T>): Boolean {
        return getSubgraph(userIdentifier).hasSubgraph(clazz)
    }

    /**
     * After removal, the next lookup for this user builds a new graph and provider.
     */
    override fun removeInstance(userIdentifier: UserIdentifier) {
        subgraphProviders.remove(userIdentifier)
    }

    /**
     * The default user is read from the provider on every call, not captured once.
     */
    override fun <T : TipJarSettings?> getInstance(clazz: Class<T>): T? {
        return createInstance(defaultUserProvider.get(), clazz)
    }

    override fun <T : TipJarSettings?> createInstance(
        userIdentifier: UserIdentifier,
        clazz: Class<T>
    ): T? {
        return getSubgraph(userIdentifier).getSubgraph(clazz) as T?
    }

    protected fun getSubgraph(userIdentifier: UserIdentifier): OGP {
        Assertions.assertTrue(userIdentifier.isDefined())
        return subgraphProviders.getOrCreate(userIdentifier)
    }

    companion object {
        private fun <OGP : SubgraphProvider<in UserObjectGraph, in TipJarSettings>> createSubgraphProvider(
            subgraphProviderFactory: ValueGetter<UserObjectGraph, OGP>,
            baseGraphScope: BaseGraphScope<OGP>,
            userObjectGraphBuilderProvider: Provider<UserObjectGraph.Builder>,
            userIdentifier: UserIdentifier
        ): OGP {
            return subgraphProviderFactory.get(
                baseGraphScope.buildUserObjectGraph(
                    userObjectGraphBuilderProvider,
                    userIdentifier
                )
            )
        }

        private fun runSubgraphInit(subgraphProvider: SubgraphProvider<*, *>) {
            // The Subgraph is fetched at once on the calling thread. Only initialize is deferred
            // into the Completable, and it runs on the main scheduler once subscribed.
            val subgraph = subgraphProvider.getSubgraph(Subgraph::class.java)
            val initSubgraph: Completable = Completable.fromAction {
                invokeSubgraphAction(
                    subgraph
                )
            }
                .subscribeOn(ObjectGraphHelper.get().mainScheduler)
            cacheCompletable(initSubgraph)
        }

        private fun invokeSubgraphAction(subgraph: Subgraph) {
            subgraph.initialize()
        }
    }
}
