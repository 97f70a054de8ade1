/*
 * Describes an immutable record with a name, version code, timestamp, duration, timeout, priority
 * and payload, built through an abstract Builder. newBuilder returns the AutoValue-generated
 * builder. Each public factory starts that builder with exactly one field set, so callers fill in
 * the rest and then call build.
 */
package unnamed;

public abstract class SyncRecord {
    public abstract String getName();

    public abstract Integer getVersionCode();

    public abstract long getTimestamp();

    public abstract long getDurationMillis();

    public abstract long getTimeoutMillis();

    public abstract Priority getPriority();

    public abstract byte[] getPayload();

    private static Builder newBuilder() {
        return new AutoValue_SyncRecord.Builder();
    }

    /**
     * Starts a builder with only the payload set; the name and the other fields are left for the
     * caller.
     */
    public static Builder fromBytes(byte[] proto) {
        return newBuilder()
                .setPayload(proto);
    }

    /**
     * Starts a builder with only the name set from the given string; the payload is not set here.
     */
    public static Builder fromString(String proto) {
        return newBuilder()
                .setName(proto);
    }

    public static abstract class Builder {

        /**
         * Payload and name setters are package-private, so outside callers set these two only
         * through the factories above.
         */
        abstract Builder setPayload(byte[] proto);

        abstract Builder setName(String proto);

        public abstract Builder setVersionCode(Integer versionCode);

        public abstract Builder setTimestamp(long timestampMillis);

        public abstract Builder setDurationMillis(long durationMillis);

        public abstract Builder setTimeoutMillis(long timeoutMillis);

        public abstract Builder setPriority(Priority priority);

        public abstract SyncRecord build();
    }
}
