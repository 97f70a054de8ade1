/*
 * Helpers for the temporary app password screen: one casts the provider's content view, and one
 * picks the account to act for.
 */
package unnamed;

import com.twitter.aeromod.TemporaryAppPasswordContentViewProvider;
import com.twitter.util.user.UserIdentifier;

public final class TemporaryPasswordProviders {
  public static LazyValue<Object> provideLazy(TemporaryAppPasswordContentViewProvider just) {
    return (LazyValue) ObjectUtils.cast(
        just.getContentView()
    );
  }

  /**
   * Takes the "account_id" long from the intent extras when it is present. Otherwise it falls back
   * to the current user's id, so no extra and a current id of 42 gives 42.
   */
  public static UserIdentifier resolveUser(UserIdentifier currentUserId, IntentArgs2 intentArgs) {
    return UserIdentifier.fromId(
        intentArgs.extras.getLong("account_id", currentUserId.getId())
    );
  }
}
