package unnamed;

/**
 * A {@link SerializerBase} (reading into a builder) under the name that most serializers extend.
 */
public abstract class Serializer<T, B extends Builder<? extends T>> extends SerializerBase<T, B> {

    protected Serializer() {
        super();
    }

    protected Serializer(int version) {
        super(version);
    }
}
