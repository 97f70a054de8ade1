/*
 * Supplies a ReactionMetadataHolder from its factory; Dagger's checkNotNull throws if the factory
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ReactionMetadataHolderProvider implements Provider3<ReactionMetadataHolder> {
    public static ReactionMetadataHolder provide() {
        return Preconditions.checkNotNull(ReactionMetadataFactory.create());
    }
}
