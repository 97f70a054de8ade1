/*
 * Creates a UserSource from intent arguments through UsersFragmentFactory.provide.
 */
package unnamed;

import com.twitter.app.users.UserSource;

public final class UserSourceFactory {

    public static UserSource createUserSource(IntentArgs2 args) {
       return UsersFragmentFactory.provide(args);
    }
}
