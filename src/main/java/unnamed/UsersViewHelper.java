package unnamed;

import com.twitter.app.users.UsersContentViewArgs;
import com.twitter.app.users.UsersContentViewProvider;
import com.twitter.util.user.UserIdentifier;

public final class UsersViewHelper {

  public static Lazy<Object> provideContentView(UsersContentViewProvider provider) {
    // Requires a non-null content view, then casts it to Lazy<Object> without a type check.
    return (Lazy<Object>) ObjectUtils.requireNonNull(provider.getContentView());
  }

  /** Returns the user identifier from {@code args}, or {@code currUser} if that is null. */
  public static UserIdentifier getCurrentUser(UserIdentifier currUser, UsersContentViewArgs args) {
    return Preconditions2.defaultIfNull(args.getUserIdentifier(), currUser);
  }
}
