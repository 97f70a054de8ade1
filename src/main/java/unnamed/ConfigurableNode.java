/*
 * Record holding a UiLink target and a private enabled flag, created through
 * ConfigurableNodeBuilder and written and read by ObjectSerializer after the base record's fields.
 * The flag decides which subtask findEntity creates for a key.
 */
package unnamed;

import java.io.IOException;

public class ConfigurableNode extends SerializableRecord3 {

    public final UiLink target;

    private final boolean enabled;

    public ConfigurableNode(ConfigurableNodeBuilder builder) {
        super(builder);
        this.target = builder.target;
        this.enabled = builder.enabled;
    }

    /**
     * Static access to the private flag, used by the serializer when writing.
     */
    static boolean isEnabled(ConfigurableNode input) {
        return input.enabled;
    }

    @Override
    public OnboardingSubtask<ConfigurableNode> findEntity(String key) {
        // Enabled nodes yield an EnabledNodeSubtask and all others a NodeSubtask; both receive the
        // key and this node.
        if (enabled) {
            return new EnabledNodeSubtask(key, this);
        } else {
            return new NodeSubtask(key, this);
        }
    }

    public static final class ConfigurableNodeBuilder extends RecordBuilder<ConfigurableNode, ConfigurableNodeBuilder> {

        /**
         * Unset builder fields stay null and false, so a node built without the setters has no
         * target and is disabled.
         */
        UiLink target;

        boolean enabled;

        @Override
        protected ConfigurableNode createInstance() {
            return new ConfigurableNode(this);
        }

        public ConfigurableNodeBuilder setTarget(UiLink target) {
            this.target = target;
            return this;
        }

        public ConfigurableNodeBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    static final class ObjectSerializer extends RecordSerializer<ConfigurableNode, ConfigurableNodeBuilder> {

        @Override
        protected ConfigurableNodeBuilder newBuilder() {
            return new ConfigurableNodeBuilder();
        }

        @Override
        protected void readFields(final Input input, final ConfigurableNodeBuilder builder, final int version) throws IOException, ClassNotFoundException {
            super.readFields(input, builder, version);
            // Fields are read in the order writeFields writes them: base fields, nullable target,
            // then the flag; changing one side alone breaks reading of stored data.
            builder.setTarget(input.readNullable(UiLink.SERIALIZER)).setEnabled(input.readBoolean());
        }

        @Override
        protected void writeFields(final Output output, final ConfigurableNode object) throws IOException {
            super.writeFields(output, object);
            output.writeNullable(object.target, UiLink.SERIALIZER);
            output.writeBoolean(isEnabled(object));
        }

    }
}
