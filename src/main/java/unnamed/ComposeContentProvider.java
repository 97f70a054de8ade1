/*
 * Builds a ContextualTweetHolder from intent args and throws NullPointerException if the factory
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComposeContentProvider implements Provider3<ContextualTweetHolder> {
   public static ContextualTweetHolder create(IntentArgs2 args) {
      return Preconditions.checkNotNull(ComposeContentFactory.create(args));
   }
}
