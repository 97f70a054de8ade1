package unnamed;

public final class UrlEncoding {

    public static final Base64Alphabet mime;

    public static final Base64Alphabet mimeNoLinefeeds;

    public static final Base64Alphabet pem;

    public static final Base64Alphabet urlSafe;

    static {
        mime = new Base64Alphabet("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
        // Uses the same alphabet and padding as mime, but a line length of Integer.MAX_VALUE means
        // lines are in effect never broken.
        mimeNoLinefeeds = new Base64Alphabet(mime, "MIME-NO-LINEFEEDS", Integer.MAX_VALUE);
        pem = new Base64Alphabet(mime, "PEM", true, '=', 64);

        // The URL-safe alphabet swaps '+' for '-' and '/' for '_'. It passes false and char 0
        // where mime passes true and '='.
        StringBuilder tmp = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        tmp.setCharAt(tmp.indexOf("+"), '-');
        tmp.setCharAt(tmp.indexOf("/"), '_');

        urlSafe = new Base64Alphabet("MODIFIED-FOR-URL", tmp.toString(),
                false, (char) 0, Integer.MAX_VALUE);
    }

    public static Base64Alphabet getMimeNoLinefeeds() {
        return mimeNoLinefeeds;
    }

}
