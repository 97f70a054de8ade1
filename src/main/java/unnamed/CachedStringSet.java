package unnamed;

import java.util.Set;

/** Lazily created serializer for a set of strings. */
public final class CachedStringSet
{

    private static Serializer2<Set<String>> stringSet;

    /**
     * The first call builds the serializer, and later calls return the same instance under the
     * class lock.
     */
    public static synchronized Serializer2<Set<String>> getStringSet() {
        if (stringSet == null) {
            stringSet = CollectionSerializers.setSerializer(DisplayTypeSerializer.STRING);
        }

        return stringSet;
    }
}
