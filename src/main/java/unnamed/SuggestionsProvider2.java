/*
 * Supplies the reaction-details loader from ReactionDetailsLoaders, failing through checkNotNull
 * when that factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SuggestionsProvider2 implements Provider3<StateProvider4<ReactionDetails>> {
    public static StateProvider4<ReactionDetails> createLoader() {
        return Preconditions.checkNotNull(ReactionDetailsLoaders.create());
    }
}
