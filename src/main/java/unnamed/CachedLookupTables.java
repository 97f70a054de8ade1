/*
 * Lazily builds and caches two collection serializers: a String-to-Integer map serializer and a
 * Long set serializer.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/** Lazily created serializers for a string-to-integer map and a set of longs. */
public final class CachedLookupTables
{

    private static Serializer2<Map<String, Integer>> nameToCodeMap;
    private static Serializer2<Set<Long>> idSet;

    /**
     * Static synchronized, so concurrent first calls build the serializer only once, and every
     * later call returns that same instance.
     */
    public static synchronized Serializer2<Map<String, Integer>> getNameToCodeMap() {
        if (nameToCodeMap == null) {
            nameToCodeMap = CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.INTEGER);
        }

        return nameToCodeMap;
    }

    public static synchronized Serializer2<Set<Long>> getIdSet() {
        if (idSet == null) {
            idSet = CollectionSerializers.setSerializer(DisplayTypeSerializer.LONG);
        }

        return idSet;
    }
}
