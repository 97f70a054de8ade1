package unnamed;

/**
 * Represents the state of client token registration.
 */
public abstract class RegistrationState {
    /**
     * Timestamps are 0 and status is ATTEMPT_MIGRATION, so needsRegistration and
     * isAttemptMigration are both true.
     */
    public static RegistrationState DEFAULT_STATE = newBuilder()
            .build();

    /**
     * Every new builder starts from these three values. Token, sender, error message and app
     * version are not set here.
     */
    public static StateBuilder newBuilder() {
        return new RegistrationStateImpl.RegistrationStateBuilder()
                .setLastUpdated(0L)
                .setStatus(RegistrationStatus.StatusCode.ATTEMPT_MIGRATION)
                .setTokenTimestamp(0L);
    }

    public abstract String getToken();
    public abstract long getTokenTimestamp();
    public abstract String getSenderId();

    /**
     * Holds the message of a registration error.
     */
    public abstract String getErrorMessage();
    public abstract String getAppVersion();
    public abstract RegistrationStatus.StatusCode getStatus();

    /**
     * Time when the token was last registered/updated.
     */
    public abstract long getLastUpdated();

    public boolean isRegisterError() {
        return getStatus() == RegistrationStatus.StatusCode.REGISTER_ERROR;
    }

    /**
     * True for NOT_GENERATED and ATTEMPT_MIGRATION. REGISTER_ERROR and UNREGISTERED give false.
     */
    public boolean needsRegistration() {
        return getStatus() == RegistrationStatus.StatusCode.NOT_GENERATED ||
                getStatus() == RegistrationStatus.StatusCode.ATTEMPT_MIGRATION;
    }

    public boolean isRegistered() {
        return getStatus() == RegistrationStatus.StatusCode.REGISTERED;
    }

    public boolean isUnregistered() {
        return getStatus() == RegistrationStatus.StatusCode.UNREGISTERED;
    }

    public boolean isAttemptMigration() {
        return getStatus() == RegistrationStatus.StatusCode.ATTEMPT_MIGRATION;
    }

    public abstract StateBuilder toBuilder();

    /**
     * Convenience method for creating a RegistrationState with new values for
     * token, tokenTimestamp, and lastUpdated. Any values for appVersion and
     * statusCode are copied from this instance.
     */
    public RegistrationState withToken(String token, long tokenTimestamp, long lastUpdated) {
        // The sender id and error message are kept as well.
        return toBuilder()
                .setToken(token)
                .setTokenTimestamp(tokenTimestamp)
                .setLastUpdated(lastUpdated)
                .build();
    }

    /**
     * Creates a copy of this state with a null token.
     */
    public RegistrationState clearToken() {
        // The status is unchanged, so a REGISTERED state stays REGISTERED with a null token.
        return toBuilder()
                .setToken(null)
                .build();
    }

    /**
     * Mark the registration state as a registration error.
     */
    public RegistrationState withRegisterError(String errorMessage) {
        // The token, sender and timestamps are kept. Only the error message and status change.
        return toBuilder()
                .setErrorMessage(errorMessage)
                .setStatus(RegistrationStatus.StatusCode.REGISTER_ERROR)
                .build();
    }

    /**
     * Mark the registration state as not generated.
     */
    public RegistrationState withNotGenerated() {
        // Any earlier error message is left in place.
        return toBuilder()
                .setStatus(RegistrationStatus.StatusCode.NOT_GENERATED)
                .build();
    }

    /**
     * Creates a copy of this state indicating that registration to the given sender has been successful.
     */
    public RegistrationState withRegistration(
            String senderId,
            String appVersion,
            long registerTimestamp,
            String token,
            long tokenTimestamp) {
        // An error message from an earlier failure is not cleared.
        return toBuilder()
                .setSenderId(senderId)
                .setStatus(RegistrationStatus.StatusCode.REGISTERED)
                .setToken(token)
                .setAppVersion(appVersion)
                .setTokenTimestamp(tokenTimestamp)
                .setLastUpdated(registerTimestamp)
                .build();
    }

    /**
     * Creates a copy of this state indicating that it has been unregistered from the given sender.
     */
    public RegistrationState withUnregistered(String senderId) {
        // The token and timestamps stay as they were.
        return toBuilder()
                .setSenderId(senderId)
                .setStatus(RegistrationStatus.StatusCode.UNREGISTERED)
                .build();
    }

    public abstract static class StateBuilder {
        public abstract RegistrationState build();
        public abstract StateBuilder setToken(String token);
        public abstract StateBuilder setTokenTimestamp(long tokenTimestamp);
        public abstract StateBuilder setSenderId(String senderId);
        public abstract StateBuilder setErrorMessage(String errorMessage);
        public abstract StateBuilder setAppVersion(String appVersion);
        public abstract StateBuilder setStatus(RegistrationStatus.StatusCode statusCode);
        public abstract StateBuilder setLastUpdated(long lastUpdated);
    }
}
