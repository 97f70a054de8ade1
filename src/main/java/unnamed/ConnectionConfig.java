/*
 * Holds an immutable title, subtitle and maximum count that are copied from a Builder. The Builder
 * collects the values through chained setters. It then reports itself valid through isValidBase
 * only when both strings pass StringUtilsKt.isNotEmpty, and createInstance hands the builder
 * itself to the private constructor.
 */
package unnamed;

public class ConnectionConfig {

    public final String title;
    public final String subtitle;
    public final int maxCount;

    /**
     * Reads the builder's private fields through its static getters, so the config is fixed at
     * creation and later setter calls don't reach it.
     */
    private ConnectionConfig(Builder builder) {
        title = Builder.getTitle(builder);
        subtitle = Builder.getSubtitle(builder);
        maxCount = Builder.getMaxCount(builder);
    }

    public static final class Builder extends ObjectBuilder<ConnectionConfig> {

        private String title;
        private String subtitle;
        private int maxCount;

        public Builder() {}

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        static int getMaxCount(Builder builder) {
            return builder.maxCount;
        }

        /**
         * Only the title and subtitle are checked; maxCount takes part in no validation here.
         */
        @Override
        public boolean isValidBase() {
            return StringUtilsKt.isNotEmpty(title)
                    && StringUtilsKt.isNotEmpty(subtitle);
        }

        @Override
        protected ConnectionConfig createInstance() {
            return new ConnectionConfig(this);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * If this is never called, maxCount keeps the Java default of 0.
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
