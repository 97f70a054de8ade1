/*
 * Holds an empty-state configuration as four public final fields copied from a
 * ViewConfigurationBuilder, and streams it with SERIALIZER. On reading, SERIALIZER rebuilds an
 * instance through a fresh builder, so deserializing and building share one path. Outside this
 * package only padding and the association can be set, so label and margin resource keep their
 * defaults of null and 0 there.
 */
package unnamed;

/**
 * How a list shows itself when it has nothing to show: the empty state's label, margins, padding
 * and the scribe association of its action. Built with ViewConfigurationBuilder; a builder that
 * sets nothing gives the plain default.
 */
public class ArgumentResult {
    public static final Serializer2<ArgumentResult> SERIALIZER = new ObjectSerializer2<ArgumentResult>() {
        @Override
        protected void serializeValue(Output output, ArgumentResult result) throws java.io.IOException {
            // The write order (label, margin resource, padding, association) is the order
            // deserializeValue reads back.
            output.writeString(result.label).writeInt(result.marginRes).writeInt(result.padding);
            ScribeAssociation2.SERIALIZER.encode(output, result.association);
        }

        @Override
        protected ArgumentResult deserializeValue(Input input, int version) throws java.io.IOException, ClassNotFoundException {
            // The builder's fields are package-private, which lets the deserializer set label and
            // marginRes even though neither has a public setter.
            ViewConfigurationBuilder builder = new ViewConfigurationBuilder();
            builder.label = input.readString();
            builder.marginRes = input.readInt();
            builder.padding = input.readInt();
            builder.association = ScribeAssociation2.SERIALIZER.deserialize(input);
            return builder.build();
        }
    };

    public final String label;
    public final int marginRes;
    public final int padding;
    public final ScribeAssociation2 association;

    /**
     * The constructor is package-private, so instances come only from the builder's build, which
     * the serializer also uses.
     */
    ArgumentResult(ViewConfigurationBuilder builder) {
        this.label = builder.label;
        this.marginRes = builder.marginRes;
        this.padding = builder.padding;
        this.association = builder.association;
    }

    public static class ViewConfigurationBuilder {
        String label;
        int marginRes;
        int padding;
        ScribeAssociation2 association;

        public ViewConfigurationBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public ViewConfigurationBuilder setScribeAssociation(ScribeAssociation2 association) {
            this.association = association;
            return this;
        }

        public ArgumentResult build() {
            return new ArgumentResult(this);
        }
    }
}
