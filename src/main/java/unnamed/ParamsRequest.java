/*
 * Immutable request holding a required key, a map of extras and an optional path of field names,
 * built through its builder. The builder's validity check also demands a non-empty key, and the
 * constructor builds the extras map from the builder's accumulator. fieldNames stays null when
 * setFieldNames is never called.
 */
package unnamed;

import java.util.Map;

public class ParamsRequest implements ServiceHandle {

    public final String key;
    public final Map<String, Object> extras;
    public final GraphQlParsingPath fieldNames;

    ParamsRequest(ParamsRequest.Builder builder) {
        // The key must be non-null here, and isValidBase additionally requires it to be non-empty.
        key = Preconditions2.checkNotNull(ParamsRequest.Builder.getKey(builder));
        extras = ParamsRequest.Builder.getExtras(builder).build();
        fieldNames = ParamsRequest.Builder.getFieldNames(builder);
    }

    public static final class Builder extends ObjectBuilder<ParamsRequest> {

        private String key;
        private GraphQlParsingPath fieldNames;
        /**
         * Created once for each builder and never reassigned, so each putExtra adds to the same
         * accumulator that the constructor later builds.
         */
        private final ItemBinderMatchers<String, Object> extras = ItemBinderMatchers.create();

        static String getKey(ParamsRequest.Builder builder) {
            return builder.key;
        }

        static GraphQlParsingPath getFieldNames(ParamsRequest.Builder builder) {
            return builder.fieldNames;
        }

        static ItemBinderMatchers getExtras(ParamsRequest.Builder builder) {
            return builder.extras;
        }

        @Override
        public boolean isValidBase() {
            // Adds the key rule on top of the base checks, so any key that isNotEmpty rejects
            // makes the builder invalid.
            return super.isValidBase() && StringUtilsKt.isNotEmpty(key);
        }

        public ParamsRequest.Builder putExtra(String s, Object object) {
            extras.put(s, object);
            return this;
        }

        @Override
        protected ParamsRequest createInstance() {
            return new ParamsRequest(this);
        }

        public ParamsRequest.Builder setKey(String s) {
            key = s;
            return this;
        }

        /**
         * Each call replaces the earlier path. With no arguments, the path is built from an empty
         * array.
         */
        public ParamsRequest.Builder setFieldNames(String... vararg) {
            fieldNames = new GraphQlParsingPath(vararg);
            return this;
        }
    }
}
