/*
 * Callback receiving a list of name strings together with a user identifier.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public interface UserListCallback {
   void handleUsers(List<String> names, UserIdentifier owners);
}
