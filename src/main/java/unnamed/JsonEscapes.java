package unnamed;

import java.util.Arrays;

public final class JsonEscapes {
    private static final int[] ESCAPE_CODES;
    private static final int[] IDENTIFIER_CHARS;
    private static final int[] IDENTIFIER_CHARS_STRICT;
    private static final byte[] HEX_DIGIT_BYTES;
    private static final char[] HEX_DIGITS;
    private static final int[] HEX_VALUES;
    private static final int[] SHORT_ESCAPES;
    private static final int[] UTF8_SEQUENCE_LENGTHS;
    private static final int[] PROPERTY_ESCAPES;
    private static final int[] SEPARATOR_CHARS;

    public static void appendEscaped(final StringBuilder sb, final String str) {
        final int[] array = JsonEscapes.SHORT_ESCAPES;
        final int length = array.length;
        for (int length2 = str.length(), i = 0; i < length2; ++i) {
            final char char1 = str.charAt(i);
            if (char1 >= length || array[char1] == 0) {
                sb.append(char1);
            }
            else {
                sb.append('\\');
                final int n = JsonEscapes.SHORT_ESCAPES[char1];
                if (n < 0) {
                    sb.append('u');
                    sb.append('0');
                    sb.append('0');
                    sb.append(JsonEscapes.HEX_DIGITS[char1 >> 4]);
                    sb.append(JsonEscapes.HEX_DIGITS[char1 & '\u000f']);
                }
                else {
                    sb.append((char)n);
                }
            }
        }
    }

    public static int hexValue(final int n) {
        if (n > 127) {
            return -1;
        }
        return JsonEscapes.HEX_VALUES[n];
    }

    public static byte[] getHexDigitBytes() {
        return JsonEscapes.HEX_DIGIT_BYTES.clone();
    }

    public static char[] getHexDigits() {
        return JsonEscapes.HEX_DIGITS.clone();
    }

    public static int[] getShortEscapes() {
        return JsonEscapes.SHORT_ESCAPES;
    }

    public static int[] getPropertyEscapes() {
        return JsonEscapes.PROPERTY_ESCAPES;
    }

    public static int[] getEscapeCodes() {
        return JsonEscapes.ESCAPE_CODES;
    }

    public static int[] getIdentifierChars() {
        return JsonEscapes.IDENTIFIER_CHARS;
    }

    public static int[] getUtf8Lengths() {
        return JsonEscapes.UTF8_SEQUENCE_LENGTHS;
    }

    public static int[] getStrictIdentifierChars() {
        return JsonEscapes.IDENTIFIER_CHARS_STRICT;
    }

    static {
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        HEX_DIGIT_BYTES = new byte[JsonEscapes.HEX_DIGITS.length];
        for (int i = 0; i < JsonEscapes.HEX_DIGIT_BYTES.length; ++i) {
            JsonEscapes.HEX_DIGIT_BYTES[i] = (byte)JsonEscapes.HEX_DIGITS[i];
        }
        ESCAPE_CODES = new int[256];
        for (int j = 0; j < 32; ++j) {
            JsonEscapes.ESCAPE_CODES[j] = -1;
        }
        JsonEscapes.ESCAPE_CODES[34] = 1;
        JsonEscapes.ESCAPE_CODES[92] = 1;
        UTF8_SEQUENCE_LENGTHS = new int[JsonEscapes.ESCAPE_CODES.length];
        System.arraycopy(JsonEscapes.ESCAPE_CODES, 0, JsonEscapes.UTF8_SEQUENCE_LENGTHS, 0, JsonEscapes.ESCAPE_CODES.length);
        for (int k = 128; k < 256; ++k) {
            JsonEscapes.UTF8_SEQUENCE_LENGTHS[k] = (((k & 0xE0) == 0xC0) ? 2 : (((k & 0xF0) == 0xE0) ? 3 : (((k & 0xF8) == 0xF0) ? 4 : -1)));
        }
        IDENTIFIER_CHARS = new int[256];
        Arrays.fill(JsonEscapes.IDENTIFIER_CHARS, -1);
        for (int l = 33; l < 256; ++l) {
            if (Character.isJavaIdentifierPart((char)l)) {
                JsonEscapes.IDENTIFIER_CHARS[l] = 0;
            }
        }
        JsonEscapes.IDENTIFIER_CHARS[64] = 0;
        JsonEscapes.IDENTIFIER_CHARS[35] = 0;
        JsonEscapes.IDENTIFIER_CHARS[42] = 0;
        JsonEscapes.IDENTIFIER_CHARS[45] = 0;
        JsonEscapes.IDENTIFIER_CHARS[43] = 0;
        IDENTIFIER_CHARS_STRICT = new int[256];
        System.arraycopy(JsonEscapes.IDENTIFIER_CHARS, 0, JsonEscapes.IDENTIFIER_CHARS_STRICT, 0, 256);
        Arrays.fill(JsonEscapes.IDENTIFIER_CHARS_STRICT, 128, 128, 0);
        PROPERTY_ESCAPES = new int[256];
        System.arraycopy(JsonEscapes.UTF8_SEQUENCE_LENGTHS, 128, JsonEscapes.PROPERTY_ESCAPES, 128, 128);
        Arrays.fill(JsonEscapes.PROPERTY_ESCAPES, 0, 32, -1);
        JsonEscapes.PROPERTY_ESCAPES[9] = 0;
        JsonEscapes.PROPERTY_ESCAPES[10] = 10;
        JsonEscapes.PROPERTY_ESCAPES[13] = 13;
        JsonEscapes.PROPERTY_ESCAPES[42] = 42;
        SEPARATOR_CHARS = new int[256];
        System.arraycopy(JsonEscapes.UTF8_SEQUENCE_LENGTHS, 128, JsonEscapes.SEPARATOR_CHARS, 128, 128);
        Arrays.fill(JsonEscapes.SEPARATOR_CHARS, 0, 32, -1);
        JsonEscapes.SEPARATOR_CHARS[32] = 1;
        JsonEscapes.SEPARATOR_CHARS[9] = 1;
        JsonEscapes.SEPARATOR_CHARS[10] = 10;
        JsonEscapes.SEPARATOR_CHARS[13] = 13;
        JsonEscapes.SEPARATOR_CHARS[47] = 47;
        JsonEscapes.SEPARATOR_CHARS[35] = 35;
        SHORT_ESCAPES = new int[128];
        for (int m = 0; m < 32; ++m) {
            JsonEscapes.SHORT_ESCAPES[m] = -1;
        }
        JsonEscapes.SHORT_ESCAPES[34] = 34;
        JsonEscapes.SHORT_ESCAPES[92] = 92;
        JsonEscapes.SHORT_ESCAPES[8] = 98;
        JsonEscapes.SHORT_ESCAPES[9] = 116;
        JsonEscapes.SHORT_ESCAPES[12] = 102;
        JsonEscapes.SHORT_ESCAPES[10] = 110;
        JsonEscapes.SHORT_ESCAPES[13] = 114;
        HEX_VALUES = new int[128];
        Arrays.fill(JsonEscapes.HEX_VALUES, -1);
        for (int n = 0; n < 10; ++n) {
            JsonEscapes.HEX_VALUES[48 + n] = n;
        }
        for (int n2 = 0; n2 < 6; ++n2) {
            JsonEscapes.HEX_VALUES[97 + n2] = (JsonEscapes.HEX_VALUES[65 + n2] = 10 + n2);
        }
    }
}
