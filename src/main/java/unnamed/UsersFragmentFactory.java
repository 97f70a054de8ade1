/*
 * Builds UsersFragmentArgs from the extras bundle carried by the given IntentArgs2.
 */
package unnamed;

import com.twitter.app.users.UsersFragmentArgs;

public final class UsersFragmentFactory {
  public static UsersFragmentArgs provide(IntentArgs2 arguments) {
    return UsersFragmentArgs.fromBundle(arguments.extras);
  }
}
