/*
 * Component item of type "options" that carries a list of ListOption values. Instances are made
 * only through Builder, whose isValid also demands a non-empty list. They are read and written by
 * the nested Serializer, which stores the base fields first and the list after them. equals and
 * hashCode extend the base class's versions with the list.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ListOptions extends ComponentItem {
    public static final Serializer BUILDER = new Serializer();

    public final List<ListOption> options;

    private ListOptions(Builder builder) {
        super(builder);
        this.options = Preconditions2.checkNotNull(Builder.getOptions(builder));
    }

    private boolean optionsEqual(ListOptions other) {
        return ObjectUtils.areEqual(this.options, other.options);
    }

    @Override
    public String getType() {
        return "options";
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals runs first and must hold; the identity test then skips the list comparison
        // when both sides are the same instance.
        return super.equals(obj) && (this == obj || (obj instanceof ListOptions && optionsEqual((ListOptions) obj)));
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(super.hashCode(), this.options);
    }

    protected static final class Serializer extends ComponentItem.ComponentSerializer<ListOptions, Builder> {
        protected Serializer() {
            super(1);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int i) throws IOException, ClassNotFoundException {
            super.readBaseFields(input, builder, i);
            // Two stored forms are read: when i is below 1, for example 0, the list comes from
            // readList; otherwise it is a single object read with listSerializer, the form
            // serializeObject writes.
            builder.setOptions(i < 1 ? CollectionSerializers.readList(input, ListOption.SERIALIZER) : input.readObject(CollectionSerializers.listSerializer(ListOption.SERIALIZER)));
        }

        @Override
        protected void serializeObject(Output output, ListOptions listOptions) throws IOException {
            super.writeBaseFields(output, listOptions);
            output.writeObject(listOptions.options, CollectionSerializers.listSerializer(ListOption.SERIALIZER));
        }
    }

    public static final class Builder extends ComponentItem.ComponentBuilder<ListOptions, Builder> {
        private List<ListOption> options;

        static List getOptions(Builder builder) {
            return builder.options;
        }

        @Override
        public boolean isValid() {
            List<ListOption> list;
            // Example: options set to an empty list makes this false even when the base fields are
            // valid; an unset list also gives false.
            return super.isValid() && (list = this.options) != null && !list.isEmpty();
        }

        @Override
        protected ListOptions createObject() {
            return new ListOptions(this);
        }

        public Builder setOptions(List<ListOption> list) {
            this.options = list;
            return (Builder) ObjectUtils.cast(this);
        }
    }
}
