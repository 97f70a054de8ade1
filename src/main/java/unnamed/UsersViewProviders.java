package unnamed;

import com.twitter.app.users.UsersContentViewProvider;
import com.twitter.util.user.UserIdentifier;

public final class UsersViewProviders {

    /**
     * Delegates the content view to UsersViewHelper.
     */
    public static ContentViewBinding<Object> createContentView(UsersContentViewProvider usersContentViewProvider) {
        return UsersViewHelper.provideContentView(usersContentViewProvider);
    }

    /**
     * Provides the current user.
     * @param owner The current owner.
     * @param args The users arguments.
     * @return The current user.
     */
    public static UserIdentifier resolveUser(UserIdentifier owner, com.twitter.app.users.UsersArgs args) {
        // The result comes from UsersViewHelper.getCurrentUser, which combines owner and args.
        return UsersViewHelper.getCurrentUser(owner, args);
    }
}
