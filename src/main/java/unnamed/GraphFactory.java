/*
 * Supplies the tweet view model scope as a Graph, rejecting a null result through Dagger's null
 * check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GraphFactory implements Provider3<Graph> {
    public static Graph provide() {
        return Preconditions.checkNotNull(TweetViewProviders2.getTweetViewModelScope());
    }
}
