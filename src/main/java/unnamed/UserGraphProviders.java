/*
 * Static entry points that forward each call, with its arguments unchanged, to the same-named
 * method of UserGraphModule and return its result. Together they cover timeline state holders, a
 * tweet-composer action, preference request objects, and a session adapter built from a
 * UserManager and a user id.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserGraphProviders {
    public static ContentStateHolder createHomeTimeline(EmptySessionState state) {
        return UserGraphModule.createHomeTimeline(state);
    }

    public static ContentStateHolder createProfileTimeline(EmptySessionState state) {
        return UserGraphModule.createProfileTimeline(state);
    }

    public static CompletableAction createTweetComposer(ViewModelContract contract) {
        return UserGraphModule.createTweetComposer(contract);
    }

    public static PreferenceProvider createUserRequest(UserIdentifier identifier, PreferenceProvider provider) {
        return UserGraphModule.createUserRequest(identifier, provider);
    }

    public static Preferences createRequestHandler(PreferenceProvider provider) {
        return UserGraphModule.createRequestHandler(provider);
    }

    public static ViewModelContract createSessionAdapter(UserManager userManager, UserIdentifier identifier) {
        return UserGraphModule.createSessionAdapter(userManager, identifier);
    }
}
