/*
 * Guesses the text encoding of a byte array, returning UTF8, SJIS, ISO8859_1 or the platform
 * default name, unless a hint under CHARACTER_SET decides it outright. A single pass tests three
 * candidate encodings at once, dropping each as soon as a byte breaks its rules, and gathers
 * counts used later to break ties. After the scan, an unfinished multi-byte sequence rules out
 * UTF-8 or Shift_JIS, then a fixed order of checks picks the answer.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {
    /**
     * Platform default charset name, read once when the class loads and returned when no candidate
     * survives.
     */
    private static final String defaultEncoding = Charset.defaultCharset().name();
    /**
     * True for EUC_JP as well as SJIS; when set, any input that is still valid Shift_JIS and not
     * chosen as UTF-8 is reported as SJIS.
     */
    private static final boolean isDefaultEncodingShiftJIS = "SJIS".equalsIgnoreCase(defaultEncoding) || "EUC_JP".equalsIgnoreCase(defaultEncoding);

    public static String detectCharset(byte[] data, Map<jld, ?> hints) {
        // A hint wins outright, and the cast means a non-String value under CHARACTER_SET throws
        // ClassCastException.
        if (hints != null) {
            String hintCharset = (String) hints.get(jld.CHARACTER_SET);
            if (hintCharset != null) {
                return hintCharset;
            }
        }

        int length = data.length;
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;
        // EF BB BF byte order mark
        boolean utf8Bom = data.length > 3 && data[0] == -17 && data[1] == -69 && data[2] == -65;
        // Continuation bytes still owed by the current UTF-8 sequence; the mark check above needs
        // at least four bytes, so an array holding only the three mark bytes is not treated as
        // marked.
        int utf8BytesLeft = 0;
        int sjisBytesLeft = 0;
        // Counts of UTF-8 lead bytes for two-, three- and four-byte sequences; any nonzero count
        // is taken as evidence for UTF-8.
        int utf8LC2plus = 0;
        int utf8LC3plus = 0;
        int utf8LC4plus = 0;
        // Shift_JIS half-width katakana: total count, current run, longest run
        int sjisBC = 0;
        int sjisLC = 0;
        int sjisLCAcc = 0;
        // Shift_JIS double-byte characters: current run, longest run
        int sjisLC2 = 0;
        int sjisLC2Acc = 0;
        // Counts bytes 160-191, 215 and 247, which are legal ISO-8859-1 but make it less likely.
        int iso88591W2Count = 0;
        // Stops early once every candidate has been ruled out.
        for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
            int value2 = data[i] & 255;
            if (canBeUTF8) {
                // Inside a sequence any byte with the top bit set counts as a continuation, and an
                // ASCII byte there rules UTF-8 out.
                if (utf8BytesLeft > 0) {
                    if ((value2 & 128) != 0) {
                        utf8BytesLeft--;
                    } else {
                        canBeUTF8 = false;
                    }
                } else if ((value2 & 128) != 0) {
                    // Lead byte 110xxxxx owes one continuation, 1110xxxx two and 11110xxx three,
                    // while 11111xxx or a stray 10xxxxxx rules UTF-8 out. For example 0xE3 (227)
                    // has bits 64 and 32 set but not 16, so the count becomes 2 and the three-byte
                    // tally grows.
                    if ((value2 & 64) != 0) {
                        utf8BytesLeft++;
                        if ((value2 & 32) == 0) {
                            utf8LC2plus++;
                        } else {
                            int utf8BytesLeft2 = utf8BytesLeft + 1;
                            if ((value2 & 16) == 0) {
                                utf8LC3plus++;
                                utf8BytesLeft = utf8BytesLeft2;
                            } else {
                                utf8BytesLeft = utf8BytesLeft2 + 1;
                                if ((value2 & 8) == 0) {
                                    utf8LC4plus++;
                                } else {
                                    canBeUTF8 = false;
                                }
                            }
                        }
                    } else {
                        canBeUTF8 = false;
                    }
                }
            }
            if (canBeISO88591) {
                // Bytes 128-159 are control codes in ISO-8859-1 and rule it out.
                if (value2 <= 127 || value2 >= 160) {
                    if (value2 > 159 && (value2 < 192 || value2 == 215 || value2 == 247)) {
                        iso88591W2Count++;
                    }
                } else {
                    canBeISO88591 = false;
                }
            }
            if (canBeShiftJIS) {
                if (sjisBytesLeft > 0) {
                    // A Shift_JIS trail byte must lie in 64-252 and must not be 127.
                    if (value2 >= 64 && value2 != 127 && value2 <= 252) {
                        sjisBytesLeft--;
                    } else {
                        canBeShiftJIS = false;
                    }
                } else if (value2 == 128 || value2 == 160 || value2 > 239) {
                    canBeShiftJIS = false;
                } else if (value2 > 160 && value2 < 224) {
                    sjisBC++;
                    sjisLC++;
                    if (sjisLC > sjisLCAcc) {
                        sjisLCAcc = sjisLC;
                    }
                    sjisLC2 = 0;
                } else if (value2 > 127) {
                    sjisBytesLeft++;
                    sjisLC2++;
                    if (sjisLC2 > sjisLC2Acc) {
                        sjisLC2Acc = sjisLC2;
                    }
                    sjisLC = 0;
                } else {
                    // ASCII resets both runs.
                    sjisLC2 = 0;
                    sjisLC = 0;
                }
            }
        }
        // Input that ends mid-sequence is invalid for that encoding.
        if (canBeUTF8 && utf8BytesLeft > 0) {
            canBeUTF8 = false;
        }
        if (canBeShiftJIS && sjisBytesLeft > 0) {
            canBeShiftJIS = false;
        }
        // UTF-8 wins when it is still valid and has either the mark or at least one multi-byte
        // sequence, so pure ASCII falls through.
        if (canBeUTF8 && (utf8Bom || utf8LC2plus + utf8LC3plus + utf8LC4plus > 0)) {
            return "UTF8";
        }
        // Shift_JIS comes next when it is still valid and either the platform default is SJIS or
        // EUC_JP, or a run of three or more katakana or double-byte characters was seen.
        if (canBeShiftJIS && (isDefaultEncodingShiftJIS || sjisLCAcc >= 3 || sjisLC2Acc >= 3)) {
            return "SJIS";
        }
        // If at most one of ISO-8859-1 and Shift_JIS survives, that one is returned; otherwise
        // UTF-8 if still valid, else the platform default.
        if (!canBeISO88591 || !canBeShiftJIS) {
            if (canBeISO88591) {
                return "ISO8859_1";
            }
            if (canBeShiftJIS) {
                return "SJIS";
            }
            if (canBeUTF8) {
                return "UTF8";
            }
            return defaultEncoding;
        }
        // Both survive: ISO-8859-1 is returned unless the katakana are exactly two in one run, or
        // the unlikely Latin-1 bytes reach a tenth of the length. With 100 bytes, 9 such bytes
        // gives 90 < 100 and ISO8859_1; 10 gives 100, which is not less, so SJIS.
        if ((sjisLCAcc != 2 || sjisBC != 2) && iso88591W2Count * 10 < length) {
            return "ISO8859_1";
        }
        return "SJIS";
    }
}
