/*
 * Static string helper with a private constructor. isNullOrEmpty is true for null and for
 * zero-length strings, so a string of spaces counts as non-empty.
 */
package unnamed;

import java.util.logging.Logger;

final class StringChecks {

    private static final Logger LOGGER = Logger.getLogger(StringChecks.class.getName());
    private static final NullableOptions NULL_OPTIONS = new NullableOptions(null);

    private StringChecks() {
    }

    static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
