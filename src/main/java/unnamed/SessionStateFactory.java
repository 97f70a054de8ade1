package unnamed;

public final class SessionStateFactory implements Provider3<SessionState> {

    /**
     * Provides session state built around the given operation processor.
     */
    public static SessionState provide(final OperationProcessor twitterThriftBidiReplicatedOperationProcessor) {
        return ProviderUtils3.requireNonNull(SessionStates.create(twitterThriftBidiReplicatedOperationProcessor));
    }
}
