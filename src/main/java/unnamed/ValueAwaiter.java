package unnamed;

public final class ValueAwaiter implements Provider3<Object> {
    /**
     * The value from ReplyVotingModule.provideValue goes through ProviderUtils3.checkNotNull
     * first.
     */
    public static Object awaitValue(Provider2<ReplyVotingActionHandler> provider) {
        return ProviderUtils3.checkNotNull(ReplyVotingModule.provideValue(provider));
    }
}
