/*
 * Static Dagger provider that builds a text selection action mode callback for the session and
 * throws on null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileHeaderProvider implements Provider3<TextSelectionActionModeCallback> {
    public static TextSelectionActionModeCallback provide(Session session) {
        return Preconditions.checkNotNull(FocalTweetModule.provideActionModeCallback(session));
    }
}
