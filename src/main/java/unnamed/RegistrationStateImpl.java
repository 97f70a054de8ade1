/*
 * Holds one push token registration state in seven final fields, copied once from a
 * RegistrationStateBuilder when the state is built. toBuilder goes the other way and loads every
 * field of a state into a fresh builder, so a caller changes one field by calling its setter and
 * then build, and gets a new state while the old one keeps its values. A builder made with the
 * no-argument constructor starts from Java's defaults until its setters run.
 */
package unnamed;

/**
 * The value class behind {@link RegistrationState}: its fields, and the builder that
 * {@link RegistrationState#newBuilder()} and {@link RegistrationState#toBuilder()} hand out.
 */
final class RegistrationStateImpl extends RegistrationState {
    private final String token;
    private final long tokenTimestamp;
    private final String senderId;
    private final String errorMessage;
    private final String appVersion;
    private final RegistrationStatus.StatusCode status;
    private final long lastUpdated;

    /**
     * Private, so a state is made only by a builder's build, which passes itself here.
     */
    private RegistrationStateImpl(RegistrationStateBuilder builder) {
        this.token = builder.token;
        this.tokenTimestamp = builder.tokenTimestamp;
        this.senderId = builder.senderId;
        this.errorMessage = builder.errorMessage;
        this.appVersion = builder.appVersion;
        this.status = builder.status;
        this.lastUpdated = builder.lastUpdated;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenTimestamp() {
        return tokenTimestamp;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public RegistrationStatus.StatusCode getStatus() {
        return status;
    }

    @Override
    public long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Each call gives a new builder, so changes made through it never reach this state or any
     * other builder.
     */
    @Override
    public StateBuilder toBuilder() {
        return new RegistrationStateBuilder(this);
    }

    static final class RegistrationStateBuilder extends StateBuilder {
        private String token;
        private long tokenTimestamp;
        private String senderId;
        private String errorMessage;
        private String appVersion;
        private RegistrationStatus.StatusCode status;
        private long lastUpdated;

        /**
         * The fields keep Java's defaults: null for token, sender id, error message, app version
         * and status, and 0 for both timestamps.
         */
        RegistrationStateBuilder() {
        }

        /**
         * Copies all seven fields, so a build with no setter called gives a state that matches the
         * source in every field.
         */
        private RegistrationStateBuilder(RegistrationStateImpl state) {
            this.token = state.token;
            this.tokenTimestamp = state.tokenTimestamp;
            this.senderId = state.senderId;
            this.errorMessage = state.errorMessage;
            this.appVersion = state.appVersion;
            this.status = state.status;
            this.lastUpdated = state.lastUpdated;
        }

        /**
         * Each call makes a new state from the builder's current fields; the builder stays usable,
         * so later setters and another build give a second state without touching the first.
         */
        @Override
        public RegistrationState build() {
            return new RegistrationStateImpl(this);
        }

        /**
         * Each setter stores its value as given and returns this builder, so calls chain, e.g.
         * setToken(t).setStatus(REGISTERED).build().
         */
        @Override
        public StateBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        @Override
        public StateBuilder setTokenTimestamp(long tokenTimestamp) {
            this.tokenTimestamp = tokenTimestamp;
            return this;
        }

        @Override
        public StateBuilder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        @Override
        public StateBuilder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public StateBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public StateBuilder setStatus(RegistrationStatus.StatusCode statusCode) {
            this.status = statusCode;
            return this;
        }

        @Override
        public StateBuilder setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
            return this;
        }
    }
}
