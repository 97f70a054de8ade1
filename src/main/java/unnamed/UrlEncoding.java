/*
 * Defines four Jackson Base64 variants: standard MIME with 76-character lines, MIME without line
 * feeds, PEM with 64-character lines, and a URL-safe variant without padding.
 */
package unnamed;

import com.fasterxml.jackson.core.Base64Variant;

public final class UrlEncoding {

    public static final Base64Variant mime;

    public static final Base64Variant mimeNoLinefeeds;

    public static final Base64Variant pem;

    public static final Base64Variant urlSafe;

    static {
        mime = new Base64Variant("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
        // A line length of Integer.MAX_VALUE means lines are never broken in practice.
        mimeNoLinefeeds = new Base64Variant(mime, "MIME-NO-LINEFEEDS", Integer.MAX_VALUE);
        pem = new Base64Variant(mime, "PEM", true, '=', 64);

        // Swapping '+' for '-' and '/' for '_' keeps the encoded output usable in URLs. Padding is
        // turned off, so no pad character is written.
        StringBuilder tmp = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        tmp.setCharAt(tmp.indexOf("+"), '-');
        tmp.setCharAt(tmp.indexOf("/"), '_');

        urlSafe = new Base64Variant("MODIFIED-FOR-URL", tmp.toString(),
                false, (char) 0, Integer.MAX_VALUE);
    }

    public static Base64Variant getMimeNoLinefeeds() {
        return mimeNoLinefeeds;
    }

}
