package unnamed;

/**
 * The input data of a location subtask; no caller reads a field of it, so it carries none.
 */
public class LocationInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof LocationInput;
    }

    @Override
    public int hashCode() {
        return LocationInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<LocationInput> {
        @Override
        protected void serialize(Output<?> output, LocationInput value) {
        }

        @Override
        protected LocationInput deserialize(Input input, int version) {
            return new LocationInput();
        }
    }
}
