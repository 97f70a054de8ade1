package unnamed

import com.twitter.util.di.user.UserObjectGraph
import com.twitter.util.user.UserIdentifier

/**
 * An identifier is valid if it is the logged-out user or appears in the valid list. That list is
 * fetched again on every check.
 */
class UserGraphScopeFactory(
    defaultUserProvider: Provider6<UserIdentifier>,
    userObjectGraphBuilderProvider: Provider6<UserObjectGraph.Builder>,
    validUserIdentifierProvider: Provider6<List<UserIdentifier>>
) : UserObjectGraphManager<SubgraphProvider<in UserObjectGraph, in TipJarSettings>>(
    defaultUserProvider,
    userObjectGraphBuilderProvider,
    { obj -> SubgraphProvider.of(obj) },
    { userIdentifier ->
        userIdentifier.isLoggedOutUser || validUserIdentifierProvider.get().contains(userIdentifier)
    }
)
