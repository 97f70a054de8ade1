package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * The account that a session acts for: the user who made the signed-in user a contributor of a
 * team account (Session.getAccount, kept as JSON in the account store).
 */
public class TeamsContributor {
    public final UserIdentifier id;

    public TeamsContributor(UserIdentifier id) {
        this.id = id;
    }
}
