/*
 * Lazily creates one shared optional-Integer serializer; the synchronized getter makes concurrent
 * first calls build it only once.
 */
package unnamed;

public final class IntegerSubjectCache {
    private static Serializer2<NullableOptional<Integer>> instance;

    public static synchronized Serializer2<NullableOptional<Integer>> getIntegerSubject() {
        if (instance == null) {
            instance = CollectionSerializers.optionalSerializer(DisplayTypeSerializer.INTEGER);
        }
        return instance;
    }
}
