/*
 * Stateless marker type whose instances all compare equal, with a serializer that writes and reads
 * no fields.
 */
package unnamed;

public class SingletonMarker2 {
    private SingletonMarker2() {
    }

    public static final Serializer2<SingletonMarker2> SERIALIZER = new SingletonSerializer();

    @Override
    public boolean equals(Object object) {
        // Any SingletonMarker2 is equal to any other, so the new instance made on deserialization
        // equals the one that was written.
        return this == object || object instanceof SingletonMarker2;
    }

    @Override
    public int hashCode() {
        // A constant hash, 1231 for Boolean true, which stays consistent with every instance being
        // equal.
        return Boolean.hashCode(true);

    }


    private static final class SingletonSerializer extends Serializer<SingletonMarker2, SingletonBuilder> {

        @Override
        protected SingletonBuilder createBuilder() {
            return new SingletonBuilder();
        }

        @Override
        protected void readValue(Input input, SingletonBuilder singletonBuilder, int value) {
            // The marker carries no state.
        }

        @Override
        protected void writeValue(Output output, SingletonMarker2 value) {
            // The marker carries no state.
        }
    }

    public static final class SingletonBuilder extends Builder<SingletonMarker2> {
        @Override
        protected SingletonMarker2 createInstance() {
            // The builder is the only way to get an instance from outside, since the constructor
            // is private.
            return new SingletonMarker2();
        }
    }

}
