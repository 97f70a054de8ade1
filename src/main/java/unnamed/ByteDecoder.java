/*
 * Static helpers that turn bytes into strings. One converts one byte per char and is built on
 * bytesToChars. One lower-cases only the ASCII letters A to Z. One decodes UTF-8 in two passes:
 * the first counts the chars it needs and the second fills them in. The methods share no state.
 */
package unnamed;

/**
 * Converts between byte arrays and strings.
 */
public final class ByteDecoder {
    /**
     * Turns ASCII or ISO-8859-1 bytes into a {@link String}.
     */
    public static String bytesToLatin1String(byte[] data) {
        return new String(bytesToChars(data));
    }

    /**
     * Converts an array of {@code byte}s into an array of {@code char}s, one unsigned byte per char.
     */
    public static char[] bytesToChars(byte[] data) {
        char[] chars = new char[data.length];

        for (int i = 0, len = data.length; i != len; ++i) {
            // Masking with 0xff keeps byte values 128 to 255 positive, so byte -1 becomes char 255
            // rather than a sign-extended 0xFFFF.
            chars[i] = (char) (data[i] & 0xff);
        }

        return chars;
    }

    /**
     * Returns a new lower-case string if any upper-case characters are found, otherwise the input is returned.
     */
    public static String toAsciiLowerCase(String in) {
        boolean toLower = false;
        char[] out = in.toCharArray();
        for (int i = 0, len = out.length; i != len; ++i) {
            char c = out[i];
            if ('A' <= c && 'Z' >= c) {
                out[i] = (char) ('a' + (c - 'A'));
                toLower = true;
            }
        }
        // Returns the same instance when nothing changed, so callers must not rely on getting a
        // new string: "abc" comes back as is, while "aBc" yields a new "abc".
        return toLower ? new String(out) : in;
    }

    /**
     * Decodes UTF-8 bytes into a {@link String}.
     */
    public static String decodeUtf8(byte[] src) {
        // The first pass sizes the output by stepping over each sequence according to its lead
        // byte. A four-byte lead counts two chars because it becomes a surrogate pair.
        int charCount = 0;
        for (int i = 0; i < src.length; ++charCount) {
            if ((src[i] & 0xF0) == 0xF0) {
                ++charCount;
                i += 4;
            } else if ((src[i] & 0xE0) == 0xE0) {
                i += 3;
            } else if ((src[i] & 0xC0) == 0xC0) {
                i += 2;
            } else {
                ++i;
            }
        }

        char[] data = new char[charCount];
        for (int i = 0, j = 0; i < src.length; ++j) {
            char c;
            if ((src[i] & 0xF0) == 0xF0) {
                int d =
                        ((src[i] & 0x07) << 18)
                                | ((src[i + 1] & 0x3F) << 12)
                                | ((src[i + 2] & 0x3F) << 6)
                                | ((src[i + 3] & 0x3F));

                // Code points above 0xFFFF are split into a high and a low surrogate. For U+1F600,
                // d becomes 0xF600, giving high 0xD83D and low 0xDE00.
                d -= 0x10000;

                c = (char) (0xDC00 | (d & 0x3FF));

                // The high surrogate is written here and j advanced, so the low surrogate held in
                // c lands in the next slot at the shared store below.
                data[j] = (char) (0xD800 | (d >> 10));

                ++j;
                i += 4;
            } else if ((src[i] & 0xE0) == 0xE0) {
                c =
                        (char) (
                                ((src[i] & 0x0F) << 12)
                                        | ((src[i + 1] & 0x3F) << 6)
                                        | ((src[i + 2] & 0x3F)));
                i += 3;
            } else if ((src[i] & 0xD0) == 0xD0) {
                c = (char) (((src[i] & 0x1F) << 6) | ((src[i + 1] & 0x3F)));
                i += 2;
            } else if ((src[i] & 0xC0) == 0xC0) {
                c = (char) (((src[i] & 0x1F) << 6) | ((src[i + 1] & 0x3F)));
                i += 2;
            } else {
                c = (char) (src[i] & 0xFF);
                ++i;
            }

            // Every branch sets c and then reaches this store at position j.
            data[j] = c;
        }

        return new String(data);
    }
}
