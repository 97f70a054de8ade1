/*
 * Declares observable streams for a user's summary and for the current user, plus a settings
 * loader that takes content and a JSON flag.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public interface UserDataRepository {

    io.reactivex.Observable<ConstantFunction> getUserSummary(final UserIdentifier userId);

    io.reactivex.Observable<UserIdentifier> getCurrentUser();

    Object loadSettings(UserIdentifier userIdentifier, String content, boolean isJson);
}
