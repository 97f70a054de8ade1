/*
 * Static helper that asks ReplyVotingModule for its value using the given handler provider; a null
 * result makes Dagger's checkNotNull throw NullPointerException.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ValueAwaiter implements Provider3<Object> {
    /**
     * The value from ReplyVotingModule.provideValue goes through Preconditions.checkNotNull
     * first.
     */
    public static Object awaitValue(Provider<ReplyVotingActionHandler> provider) {
        return Preconditions.checkNotNull(ReplyVotingModule.provideValue(provider));
    }
}
