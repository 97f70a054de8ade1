/*
 * Extends the onboarding record with a useDefaultValue flag and turns itself into a ListItemHolder
 * step for a given subtask id. The builder collects the flag alongside the record's fields. The
 * serializer writes the record's fields first and the flag after them, and reads them back in the
 * same order.
 */
package unnamed;

import java.io.IOException;

/**
 * The properties of a list item step (ListItemHolder): the onboarding record's own fields (links, texts, callbacks).
 */
public class ListItemProperties extends SerializableRecord3 {
    /** With no string entered earlier in the flow, the step sends a generated value (PrimaryLinkNavigator). */
    public final boolean useDefaultValue;

    public ListItemProperties(Builder builder) {
        super(builder);
        this.useDefaultValue = builder.useDefaultValue;
    }

    @Override
    public ListItemHolder findEntity(String subtaskId) {
        // Each call makes a new holder that wraps these properties for the given subtask id.
        return new ListItemHolder(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<ListItemProperties, Builder> {
        /**
         * False unless setUseDefaultValue is called.
         */
        boolean useDefaultValue;

        public Builder setUseDefaultValue(boolean useDefaultValue) {
            this.useDefaultValue = useDefaultValue;
            return this;
        }

        @Override
        protected ListItemProperties createInstance() {
            return new ListItemProperties(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<ListItemProperties, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The boolean is read after the record's fields because writeFields puts it there; the
            // version is only passed on to the superclass.
            super.readFields(input, builder, version);
            builder.setUseDefaultValue(input.readBoolean());
        }

        @Override
        protected void writeFields(Output output, ListItemProperties properties) throws IOException {
            super.writeFields(output, properties);
            output.writeBoolean(properties.useDefaultValue);
        }
    }
}
