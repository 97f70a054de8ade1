// Stand-in for DeepLinkDispatch's base Utils (not served as a jar): joins a match index kept as strings into its bytes.
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {
    private Utils() {}

    /** The generated registries keep their binary match index as ISO-8859-1 strings, split to fit class constants. */
    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder joined = new StringBuilder();
        for (String s : strings) joined.append(s);
        return joined.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
