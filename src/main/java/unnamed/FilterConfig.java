/*
 * Immutable record of a name, an enabled flag and a handler, built through an ObjectBuilder
 * subclass that copies its fields into the new instance.
 */
package unnamed;

public class FilterConfig {
    public final String name;
    public final boolean enabled;
    public final TreeEntry handler;

    private FilterConfig(Builder builder) {
        this.name = builder.name;
        this.handler = builder.handler;
        this.enabled = builder.enabled;
    }

    public final static class Builder extends ObjectBuilder<FilterConfig> {
        /**
         * name defaults to empty, so it is null only after an explicit setName(null). enabled
         * defaults to false.
         */
        private String name = "";
        private boolean enabled;
        private TreeEntry handler;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setHandler(TreeEntry handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Requires a non-null name and handler. enabled carries no constraint.
         */
        @Override
        public boolean isValidBase() {
            return this.name != null && this.handler != null;
        }

        @Override
        protected FilterConfig createInstance() {
            return new FilterConfig(this);
        }
    }
}
