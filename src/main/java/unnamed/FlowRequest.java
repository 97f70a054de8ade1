/*
 * Describes a request to run a flow: a session id, session, variant map, flow name, creation
 * timestamp, sign-up flag, source, reason, extras and saved state. Instances come only from the
 * Builder, which records the elapsed realtime when it is created. The Builder needs a flow name or
 * a session id on top of the base checks. SERIALIZER writes every field in a fixed order and reads
 * them back in that order through a fresh Builder, so restored requests are validated again.
 * Equality compares sessions by Task3.comparisonKey and not by the objects themselves.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public class FlowRequest {
    private final long timestamp;

    public final String sessionId;
    public final Task3 session;
    public final Map<String, InputAction> variants;
    public final String flowName;
    public final boolean skipSignup;
    public final String reason;
    public final Map<String, String> extras;
    public final SerializableRecord state;
    public final String source;

    /**
     * The same map objects given to the builder are kept, not copied.
     */
    private FlowRequest(Builder builder) {
        sessionId = builder.sessionId;
        session = builder.session;
        variants = builder.variants;
        flowName = builder.flowName;
        timestamp = builder.timestamp;
        skipSignup = builder.skipSignup;
        source = builder.source;
        reason = builder.reason;
        extras = builder.extras;
        state = builder.state;
    }

    /**
     * No flow name is set here, so the session's id is what satisfies the Builder's
     * flow-name-or-session-id check.
     */
    public static FlowRequest create(Task3 session, Map<String, InputAction> map) {
        return new Builder()
                .setSessionId(session.id)
                .setSession(session)
                .setVariants(map)
                .build2();
    }


    /**
     * A null flowName gives false for every name check because the literals call equals; the value
     * compared is the one stored after normalization in setFlowName.
     */
    public boolean isSignUpFlow() {
        if (skipSignup) {
            return true;
        }
        if ("signup".equals(flowName)) {
            return true;
        }
        if ("debug/splash_screen/sign_up/legacy_redirect".equals(flowName)) {
            return true;
        }
        if ("debug/splash_screen/sign_up/fastest_flow".equals(flowName)) {
            return true;
        }
        if ("debug/account_switcher/sign_up/legacy_redirect".equals(flowName)) {
            return true;
        }
        if ("debug/account_switcher/sign_up/fastest_flow".equals(flowName)) {
            return true;
        }
        if ("nux_so_fast_flow".equals(flowName)) {
            return true;
        }
        if ("welcome".equals(flowName)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowRequest)) {
            return false;
        }
        FlowRequest other = (FlowRequest) obj;
        // Two requests holding different Task3 objects with the same comparison key count as
        // equal.
        return ObjectUtils.equal(sessionId, other.sessionId)
                && ObjectUtils.equal(Task3.comparisonKey(session), Task3.comparisonKey(other.session))
                && ObjectUtils.equal(variants, other.variants)
                && ObjectUtils.equal(flowName, other.flowName)
                && ObjectUtils.equal(timestamp, other.timestamp)
                && ObjectUtils.equal(skipSignup, other.skipSignup)
                && ObjectUtils.equal(source, other.source)
                && ObjectUtils.equal(reason, other.reason)
                && ObjectUtils.equal(extras, other.extras)
                && ObjectUtils.equal(state, other.state);
    }

    @Override
    public int hashCode() {
        // source is left out of the hash; equal requests still hash alike, and requests differing
        // only in source are told apart by equals.
        return ObjectUtils.hash(sessionId, Task3.comparisonKey(session), variants, flowName, timestamp, skipSignup, reason, extras, state);
    }

    /**
     * Fields left unset stay null or false; the timestamp alone has a non-empty default.
     */
    public static final class Builder extends unnamed.Builder<FlowRequest> {
        /**
         * Defaults to the elapsed realtime since boot, read when the builder is created.
         * setTimestamp overrides it, as deserialization does to keep the stored value.
         */
        private long timestamp = SystemClock2.get().elapsedRealtime();
        private String sessionId;
        private Task3 session;
        private Map<String, InputAction> variants = null;
        private String flowName;
        private boolean skipSignup;
        private String source;
        private String reason;
        private Map<String, String> extras;
        private SerializableRecord state;

        public Builder setFlowName(String flowName) {
            // The name is stored normalized, so isSignUpFlow and the validity check see the
            // normalized value.
            this.flowName = StringUtils2.normalize(flowName);

            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setSkipSignup(boolean skipSignup) {
            this.skipSignup = skipSignup;
            return this;
        }

        public Builder setVariants(Map<String, InputAction> variants) {
            this.variants = variants;
            return this;
        }

        public Builder setState(SerializableRecord state) {
            this.state = state;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        // A request needs either a flow name or a session id.
        @Override
        public boolean isValidBase() {
            // super.isValidBase() runs first, so the name and id are examined only when the base
            // checks pass.
            return super.isValidBase() && (StringUtilsKt.isNotEmpty(this.flowName) || StringUtilsKt.isNotEmpty(this.sessionId));
        }

        @Override
        public FlowRequest createInstance() {
            return new FlowRequest(this);
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setSession(Task3 session) {
            this.session = session;
            return this;
        }

        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }
    }

    public static final Serializer2<FlowRequest> SERIALIZER = new ObjectSerializer2<FlowRequest>() {
        @Override
        protected void serializeObject(Output output, FlowRequest obj) throws IOException {
            // This write order must match the read order in deserializeObject field for field;
            // adding, removing or reordering a field on one side only makes stored requests
            // unreadable or misread.
            output
                    .writeString(obj.sessionId)
                    .writeObject(obj.session, Task3.SERIALIZER)
                    .writeObject(obj.variants, CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, InputAction.SERIALIZER))
                    .writeString(obj.flowName)
                    .writeLong(obj.timestamp)
                    .writeBoolean(obj.skipSignup)
                    .writeString(obj.source)
                    .writeString(obj.reason)
                    .writeObject(obj.extras, CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.STRING))
                    .writeObject(obj.state, SerializableRecord.SERIALIZER);
        }

        @Override
        protected FlowRequest deserializeObject(Input input, int i) throws IOException, ClassNotFoundException {
            // Building through the Builder sends the stored flow name through normalization again
            // and repeats the validity checks.
            return new Builder()
                    .setSessionId(input.readString())
                    .setSession(input.readObject(Task3.SERIALIZER))
                    .setVariants(input.readObject(CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, InputAction.SERIALIZER)))
                    .setFlowName(input.readString())
                    .setTimestamp(input.readLong())
                    .setSkipSignup(input.readBoolean())
                    .setSource(input.readString())
                    .setReason(input.readString())
                    .setExtras(input.readObject(CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.STRING)))
                    .setState(input.readObject(SerializableRecord.SERIALIZER))
                    .build2();
        }
    };
}
