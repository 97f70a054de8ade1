/*
 * Receives the identifier of each user added or removed.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public interface UserListener {
  void onUserAdded(UserIdentifier user);

  void onUserRemoved(UserIdentifier user);
}
