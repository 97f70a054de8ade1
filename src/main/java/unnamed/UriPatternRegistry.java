/*
 * Registers URI patterns with a name and an integer code in one shared matcher, then looks up a
 * URI's code or name. findName turns a null name into an empty string.
 */
package unnamed;

import android.net.Uri;

public class UriPatternRegistry {
    private final UriPatternMatcher matcher = new UriPatternMatcher(-1);

    public void addPattern(String pattern, String name, int code) {
        this.matcher.add(pattern, name, code);
    }

    public void addDefaultPatterns(String name, int code) {
        addPatterns(UriUtils.DEFAULT_PATTERNS, name, code);
    }

    /**
     * Every pattern in the iterable gets the same name and code.
     */
    public void addPatterns(Iterable<String> iterable, String name, int code) {
        for (String pattern : iterable) {
            this.matcher.add(pattern, name, code);
        }
    }

    public String findName(Uri uri) {
        String name = this.matcher.findName(uri);
        return name == null ? "" : name;
    }

    public int match(Uri uri) {
        return this.matcher.match(uri);
    }
}
