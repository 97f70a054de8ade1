package unnamed;

import java.io.IOException;

/**
 * A value with an id (CountItem): its builder and serializer carry the id, and a subclass adds its
 * own fields after it.
 */
public abstract class BaseValueObject {
    public final long id;

    protected BaseValueObject(Builder<?, ?> builder) {
        this.id = builder.id;
    }

    public abstract static class Builder<T extends BaseValueObject, B extends Builder<T, B>> {
        long id;

        @SuppressWarnings("unchecked")
        public B setId(long id) {
            this.id = id;
            return (B) this;
        }

        protected abstract T build();
    }

    public abstract static class Serializer<T extends BaseValueObject, B extends Builder<T, B>> extends ObjectSerializer2<T> {
        protected abstract B newBuilder();

        @Override
        protected T deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            B builder = newBuilder();
            readFields(input, builder, version);
            return builder.build();
        }

        /** Reads the id; a subclass reads its own fields after calling this. */
        protected void readFields(Input input, B builder, int version) throws IOException, ClassNotFoundException {
            builder.setId(input.readLong());
        }

        /** Writes the id; a subclass writes its own fields after calling this. */
        @Override
        protected void writeFields(Output output, T value) throws IOException {
            output.writeLong(value.id);
        }
    }
}
