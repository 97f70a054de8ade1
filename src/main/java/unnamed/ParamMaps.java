/*
 * Helpers for small string-to-string parameter maps: adding one entry, parsing a comma-separated
 * key=value string into a map, and turning a map back into a string.
 */
package unnamed;

import java.util.Map;

public final class ParamMaps {
    public static final Map<String, String> defaultParams = ImmutableMap.of("v1", "1");
    public static final Map<String, String> emptyParams = ImmutableMap.empty();

    public static Map<String, String> withParam(Map<String, String> params, String name, String value) {
        // An empty or absent map needs no copy; otherwise the map is copied into a builder and the
        // new entry is added.
        return MapChecks.isEmpty(params)
            ? ImmutableMap.of(name, value)
            : (Map) ItemBinderMatchers.copyOf(params).put(name, value).build();
    }

    public static Map<String, String> parseParams(String str) {
        if (StringUtilsKt.isNullOrEmpty(str)) {
            return ImmutableMap.empty();
        }

        String[] keyValuePairs = str.split(",");
        ItemBinderMatchers paramsBuilder = ItemBinderMatchers.withCapacity(keyValuePairs.length);
        for (String keyPair : keyValuePairs) {
            // Pairs that do not split into exactly two parts, such as "y" or "a=b=c", are dropped;
            // for example, "x=1,y,z=2" gives x=1 and z=2.
            String[] keyValue = keyPair.split("=");
            if (keyValue.length == 2) {
                paramsBuilder.put(keyValue[0], keyValue[1]);
            }
        }

        return paramsBuilder.build();
    }

    public static String encodeParams(Map<String, String> params) {
        if (MapChecks.isEmpty(params)) {
            return "";
        }
        String encoded = StringUtilsKt.mapToString(params);
        // A null result from mapToString becomes an empty string.
        return encoded != null ? encoded : "";
    }
}
