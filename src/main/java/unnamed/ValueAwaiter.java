package unnamed;

import javax.inject.Provider;

public final class ValueAwaiter implements Provider3<Object> {
    /**
     * The value from ReplyVotingModule.provideValue goes through ProviderUtils3.checkNotNull
     * first.
     */
    public static Object awaitValue(Provider<ReplyVotingActionHandler> provider) {
        return ProviderUtils3.checkNotNull(ReplyVotingModule.provideValue(provider));
    }
}
