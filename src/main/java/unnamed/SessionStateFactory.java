/*
 * Static provider that builds a SessionState from the given operation processor through
 * SessionStates.create, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionStateFactory implements Provider3<SessionState> {

    public static SessionState provide(final OperationProcessor twitterThriftBidiReplicatedOperationProcessor) {
        return Preconditions.checkNotNull(SessionStates.create(twitterThriftBidiReplicatedOperationProcessor));
    }
}
