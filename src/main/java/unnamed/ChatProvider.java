package unnamed;

import dagger.internal.Preconditions;

public final class ChatProvider implements Provider3<ReactionMetadataHolder> {
   /**
    * Returns ChatFactory's holder after passing it through Preconditions.checkNotNull.
    */
   public static ReactionMetadataHolder provide() {
      return Preconditions.checkNotNull(ChatFactory.provide());
   }
}
