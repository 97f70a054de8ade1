/*
 * Provides RoomState built from the inline actions listener and release scope. It throws
 * NullPointerException if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RoomStateProvider implements Provider3<RoomState> {
    public static RoomState provide(final TweetInlineActionsListener tweetInlineActionsListener, final ReleaseScope releaseScope) {
        return Preconditions.checkNotNull(RoomAudioSpaceProviders.provideRoomState(tweetInlineActionsListener, releaseScope));
    }
}
