/*
 * An EventBase variant that carries a Payload config. LayoutBuilder holds the config and builds
 * the instance, passing itself and the flag value 32 to the EventBase constructor. The constructor
 * then copies the config from the builder.
 */
package unnamed;

public final class ExpandableLayout extends EventBase implements EventBase.Variant {

    public final Payload config;

    protected ExpandableLayout(LayoutBuilder builder, int flags) {
        super(builder, flags);
        config = builder.config;
    }

    public static final class LayoutBuilder extends EventBase.Builder<ExpandableLayout, LayoutBuilder> {

        final Payload config;

        public LayoutBuilder(Payload config) {
            this.config = config;
        }

        @Override
        protected ExpandableLayout createInstance() {
            return new ExpandableLayout(this, 32);
        }
    }
}
