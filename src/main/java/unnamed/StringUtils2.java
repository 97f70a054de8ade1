package unnamed;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Null-safe string checks: empty, blank, case-insensitive search and suffix, lower case, and
 * Unicode normalization of names.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence value) {
        return !isBlank(value);
    }

    /**
     * The composed (NFC) form, so that a name typed with combining marks equals its precomposed
     * spelling; null stays null.
     */
    public static String normalize(String value) {
        return value == null ? null : Normalizer.normalize(value, Normalizer.Form.NFC);
    }

    public static String toLowerCase(String value, Locale locale) {
        return value == null ? null : value.toLowerCase(locale);
    }

    /**
     * Where the first occurrence of the part starts, ignoring case; -1 when absent.
     */
    public static int indexOfStringIgnoring(String text, String part) {
        if (text == null || part == null) {
            return -1;
        }
        return text.toLowerCase(Locale.ROOT).indexOf(part.toLowerCase(Locale.ROOT));
    }

    public static boolean endsWith(String value, String suffix, boolean ignoreCase) {
        if (value == null || suffix == null || suffix.length() > value.length()) {
            return false;
        }
        return value.regionMatches(ignoreCase, value.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
