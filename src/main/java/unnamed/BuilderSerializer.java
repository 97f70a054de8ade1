package unnamed;

/**
 * A {@link Serializer} (reading into a builder) under the name that some serializers extend.
 */
public abstract class BuilderSerializer<T, B extends Builder<? extends T>> extends Serializer<T, B> {

    protected BuilderSerializer() {
        super();
    }

    protected BuilderSerializer(int version) {
        super(version);
    }
}
