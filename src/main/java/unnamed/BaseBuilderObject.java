package unnamed;

import java.io.IOException;

/**
 * Base of the immutable models that a builder makes and a serializer writes and reads back through a
 * builder. The base holds no fields of its own, so its read and write steps are empty; a model's
 * serializer calls them first and then handles its own fields. The builder's make step and the
 * serializer's steps stand under several names, each handing on to the next, so a subclass overrides
 * whichever one it names.
 */
public abstract class BaseBuilderObject {

    protected BaseBuilderObject(Builder<?, ?> builder) {
    }

    /** Makes a model once its values are valid. */
    public abstract static class Builder<V extends BaseBuilderObject, B extends Builder<V, B>> {

        /** @return the model, or null when the builder's values are not valid. */
        public V buildOrNull() {
            return isValid() ? build() : null;
        }

        public boolean isValid() {
            return true;
        }

        protected V build() {
            return buildObject();
        }

        protected V buildObject() {
            return createInstance();
        }

        protected V createInstance() {
            throw new UnsupportedOperationException(getClass().getSimpleName() + " makes no object");
        }
    }

    /** {@link Builder} under its other name. */
    public abstract static class BaseBuilder<V extends BaseBuilderObject, B extends BaseBuilder<V, B>>
            extends Builder<V, B> {
    }

    /** Writes a model's fields, and reads them into a new builder that then makes the model. */
    @SuppressWarnings("rawtypes")
    public abstract static class Serializer<V extends BaseBuilderObject, B extends Builder<V, B>>
            extends ObjectSerializer2<V> {

        protected Serializer(int version) {
            super(version);
        }

        @Override
        protected V deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            final B builder = createBuilder();
            deserializeToBuilder(input, builder, version);
            return builder.buildOrNull();
        }

        protected B createBuilder() {
            return newBuilder();
        }

        protected B newBuilder() {
            throw new UnsupportedOperationException(getName() + " makes no builder");
        }

        protected void deserializeToBuilder(Input input, B builder, int version)
                throws IOException, ClassNotFoundException {
            readFields(input, builder, version);
        }

        /** The base's own fields: none. */
        protected void readFields(Input input, B builder, int version) throws IOException, ClassNotFoundException {
        }

        /** The base's own fields: none (the end of the write steps). */
        @Override
        protected void writeArgs(Output output, V value) throws IOException {
        }
    }

    /** {@link Serializer} under its other names. */
    public abstract static class BuilderSerializer<V extends BaseBuilderObject, B extends Builder<V, B>>
            extends Serializer<V, B> {

        protected BuilderSerializer(int version) {
            super(version);
        }
    }

    public abstract static class BaseSerializer<V extends BaseBuilderObject, B extends Builder<V, B>>
            extends Serializer<V, B> {

        protected BaseSerializer(int version) {
            super(version);
        }
    }
}
