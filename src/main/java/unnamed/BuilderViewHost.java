/*
 * An event host that carries a required DataFormat model. A nested Builder records the model and
 * builds instances with type id 43.
 */
package unnamed;

public class BuilderViewHost extends EventBase implements EventBase.Host {
    public final DataFormat model;

    protected BuilderViewHost(final BuilderViewHost.Builder builder, final int typeId) {
        super(builder, typeId);
        // The model comes from the builder through checkNotNull, so setModel has to be called
        // before building.
        model = Preconditions2.checkNotNull(Builder.getModel(builder));
    }

    public Builder toBuilder() {
        // The copy constructor copies only the base state, so the model is set again here.
        return new Builder(this).setModel(model);
    }

    public static final class Builder extends EventBase.Builder<BuilderViewHost, BuilderViewHost.Builder> {
        private DataFormat model;

        public Builder() {
        }

        public Builder(final EventBase eventBase) {
            super(eventBase);
        }

        static DataFormat getModel(final BuilderViewHost.Builder builder) {
            return builder.model;
        }

        @Override
        protected BuilderViewHost createInstance() {
            return new BuilderViewHost(this, 43);
        }

        public BuilderViewHost.Builder setModel(final DataFormat model) {
            this.model = model;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // A builder without a model is invalid even when every base field is complete.
            return super.isValidBase() && this.model != null;
        }
    }
}
