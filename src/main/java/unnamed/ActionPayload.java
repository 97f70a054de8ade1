/*
 * Immutable value holding a type, a config and an extra, created only through its nested builder
 * because the constructor is private. The type is passed through Preconditions2.defaultIfNull with
 * GlobalObjects.UNDEFINED as the fallback, while config and extra are copied exactly as set, which
 * may be null.
 */
package unnamed;

public class ActionPayload {
    public final GlobalObjects type;
    public final TimelineState2 config;
    public final CacheValue extra;

    private ActionPayload(ActionPayloadBuilder builder) {
        this.type = Preconditions2.defaultIfNull(ActionPayloadBuilder.getType(builder), GlobalObjects.UNDEFINED);
        this.config = ActionPayloadBuilder.getConfig(builder);
        this.extra = ActionPayloadBuilder.getExtra(builder);
    }

    /**
     * Each setter returns the builder so calls can be chained, and createInstance hands the
     * builder itself to the private constructor.
     */
    public static final class ActionPayloadBuilder extends Builder<ActionPayload> {
        private GlobalObjects type;
        private TimelineState2 config;
        private CacheValue extra;

        /**
         * These package-level static accessors let the outer constructor read the builder's
         * private fields.
         */
        static GlobalObjects getType(ActionPayloadBuilder builder) { return builder.type; }
        static CacheValue getExtra(ActionPayloadBuilder builder) { return builder.extra; }
        static TimelineState2 getConfig(ActionPayloadBuilder builder) { return builder.config; }

        @Override
        public ActionPayload createInstance() { return new ActionPayload(this); }

        public ActionPayloadBuilder setType(GlobalObjects l) { this.type = l; return this; }
        public ActionPayloadBuilder setExtra(CacheValue x) { this.extra = x; return this; }
        public ActionPayloadBuilder setConfig(TimelineState2 t) { this.config = t; return this; }
    }
}
