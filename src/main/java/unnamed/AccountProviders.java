/*
 * Fetches AccountGraph from the GraphRegistry singleton, either scoped to a given user or, with no
 * user, the default graph.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class AccountProviders {
   public static AccountGraph getForUser(UserIdentifier identifier) {
      return GraphRegistry.get().get(identifier, AccountGraph.class);
   }

   public static AccountGraph getDefault() {
      return GraphRegistry.get().get(AccountGraph.class);
   }
}
