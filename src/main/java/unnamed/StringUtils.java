package unnamed;

import java.util.logging.Logger;

final class StringUtils {

    private static final Logger LOGGER = Logger.getLogger(StringUtils.class.getName());

    private static final EmptyProvider EMPTY_PROVIDER =
        EmptyProvider.INSTANCE;

    private StringUtils() {
    }

    /**
     * True for null as well as for a zero-length string.
     */
    static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
