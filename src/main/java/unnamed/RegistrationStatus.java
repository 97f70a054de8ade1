package unnamed;

/**
 * The status of the client's push token registration.
 */
public final class RegistrationStatus {

    private RegistrationStatus() {
    }

    public enum StatusCode {
        /** No token has been generated yet. */
        NOT_GENERATED,
        /** A token from an earlier registration may exist and is to be registered again. */
        ATTEMPT_MIGRATION,
        /** The token is registered with the sender. */
        REGISTERED,
        /** The registration failed; the state's error message says why. */
        REGISTER_ERROR,
        /** The token was unregistered from the sender. */
        UNREGISTERED
    }
}
