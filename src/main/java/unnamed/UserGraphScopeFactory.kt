/*
 * Sets up a user object graph manager, passing it a wrapper that applies SubgraphProvider.of to a
 * graph and a check that accepts a user identifier only if it is the logged-out user or appears in
 * the valid user list. That list is fetched from its provider again on every check, so it reflects
 * the current set of users.
 */
package unnamed

import com.twitter.util.di.user.UserObjectGraph
import com.twitter.util.user.UserIdentifier
import javax.inject.Provider

class UserGraphScopeFactory(
    defaultUserProvider: Provider<UserIdentifier>,
    userObjectGraphBuilderProvider: Provider<UserObjectGraph.Builder>,
    validUserIdentifierProvider: Provider<List<UserIdentifier>>
) : UserObjectGraphManager<SubgraphProvider<in UserObjectGraph, in TipJarSettings>>(
    defaultUserProvider,
    userObjectGraphBuilderProvider,
    { obj -> SubgraphProvider.of(obj) },
    { userIdentifier ->
        userIdentifier.isLoggedOutUser || validUserIdentifierProvider.get().contains(userIdentifier)
    }
)
