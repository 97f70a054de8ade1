/*
 * Turns the raw data bytes of a QR-style symbol into text. decode reads 4-bit mode indicators in a
 * loop from a bit reader over the bytes and hands each segment to a mode-specific helper, and
 * every helper appends to one shared StringBuilder. ECI segments set the character set for later
 * byte segments, an FNC1 indicator switches later alphanumeric segments to separator handling, and
 * structured-append data is kept for the result. Malformed input is reported as FormatException,
 * and the loop stops at a terminator or when fewer than 4 bits remain.
 */
package unnamed;

import com.google.zxing.FormatException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class DecodedBitStreamParser {

    /**
     * Lookup table for the 45 alphanumeric values. Its first ten entries are the digits, so the
     * numeric decoder reuses it to turn 0 to 9 into characters.
     */
    private static final char[] alphanumericChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*', '+', '-', '.', '/', ':'};


    /**
     * Byte segments are collected in order and passed on only if at least one was read.
     * symbolSequence and parityData stay -1 unless a structured-append header appears.
     */
    static tld decode(byte[] bytes, ut70 version, hnf ecLevel, Map<jld, ?> hints) throws FormatException {
        jo2 bits = new jo2(bytes);
        StringBuilder result = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList(1);
        x95 currentCharacterSetECI = null;
        boolean fc1InEffect = false;
        int symbolSequence = -1;
        int parityData = -1;

        try {


            gio mode;
            do {
                // Fewer than 4 remaining bits cannot hold a mode indicator, so the rest is treated
                // as the end of the data and the loop stops.
                if(bits.a() < 4) {


                    mode = gio.TERMINATOR;
                } else {


                    mode = gio.a(bits.b(4));
                }

                if(mode != gio.TERMINATOR) {


                    if(mode != gio.FNC1_FIRST_POSITION && mode != gio.FNC1_SECOND_POSITION) {


                        if(mode == gio.STRUCTURED_APPEND) {


                            // The structured-append header needs 16 bits: 8 for the sequence and 8
                            // for the parity data.
                            if(bits.a() < 16) {


                                throw FormatException.getFormatInstance();
                            }



                            symbolSequence = bits.b(8);
                            parityData = bits.b(8);
                        } else if(mode == gio.ECI) {


                            // An ECI value with no matching character set is rejected here.
                            currentCharacterSetECI = x95.b(readEci(bits));
                            if(currentCharacterSetECI == null) {


                                throw FormatException.getFormatInstance();
                            }
                        } else if(mode == gio.HANZI) {


                            // Hanzi segments carry a 4-bit subset ahead of the count, and only
                            // subset 1 is decoded.
                            int subset = bits.b(4);
                            int countHanzi = bits.b(mode.d(version));
                            if(subset == 1) {


                                decodeHanzi(bits, result, countHanzi);
                            }
                        } else {


                            int count = bits.b(mode.d(version));
                            if(mode == gio.NUMERIC) {


                                decodeNumeric(bits, result, count);
                            } else if(mode == gio.ALPHANUMERIC) {


                                decodeAlphanumeric(bits, result, count, fc1InEffect);
                            } else if(mode == gio.BYTE) {


                                decodeByteSegment(bits, result, count, currentCharacterSetECI, byteSegments, hints);
                            } else {


                                // Any mode not handled above fails the decode.
                                if(mode != gio.KANJI) {


                                    throw FormatException.getFormatInstance();
                                }

                                decodeKanji(bits, result, count);
                            }
                        }
                    } else {


                        // FNC1 in either position only sets the flag. It stays set for the rest of
                        // the symbol and changes how every later alphanumeric segment is decoded.
                        fc1InEffect = true;
                    }
                }
            } while (mode != gio.TERMINATOR);
        } catch (IllegalArgumentException _ex) {


            // An IllegalArgumentException raised anywhere in the loop is reported as
            // FormatException, so callers see a single failure type.
            throw FormatException.getFormatInstance();
        }

        // The error-correction level is passed on in string form, or as null if none was given.
        return new tld(bytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments, ecLevel == null ? null : ecLevel.toString(), symbolSequence, parityData);
    }

    /**
     * Decodes count alphanumeric characters. Each pair is packed into 11 bits as first*45+second,
     * and an odd last character uses 6 bits. For example, 779 gives 779/45 = 17 ('H') and 779%45 =
     * 14 ('E').
     */
    private static void decodeAlphanumeric(jo2 bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        // start marks where this segment begins, so the FNC1 pass rewrites only this segment's
        // characters and leaves earlier text alone.
        int start = result.length();

        while(count > 1) {


            if(bits.a() < 11) {


                throw FormatException.getFormatInstance();
            }

            int nextTwoCharsBits = bits.b(11);
            result.append(toAlphanumericChar(nextTwoCharsBits / 45));
            result.append(toAlphanumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }

        if(count == 1) {


            if(bits.a() < 6) {


                throw FormatException.getFormatInstance();
            }

            result.append(toAlphanumericChar(bits.b(6)));
        }

        // In FNC1 mode "%%" stands for a literal '%' and a single '%' for the GS separator
        if(fc1InEffect) {


            for(int i = start; i < result.length(); ++i) {


                if(result.charAt(i) == 37) {


                    // The duplicate is removed and i then moves past the kept '%'. For example,
                    // "%%%" becomes "%" followed by the separator.
                    if(i < result.length() - 1 && result.charAt(i + 1) == 37) {


                        result.deleteCharAt(i + 1);
                    } else {


                        result.setCharAt(i, '\u001d');
                    }
                }
            }
        }

    }

    /**
     * Reads count whole bytes. count << 3 is the number of bits needed, so a segment longer than
     * the remaining bits fails before anything is read.
     */
    private static void decodeByteSegment(jo2 bits, StringBuilder result, int count, x95 currentCharacterSetECI, Collection<byte[]> byteSegments, Map<jld, ?> hints) throws FormatException {
        if(count << 3 > bits.a()) {


            throw FormatException.getFormatInstance();
        } else {


            byte[] readBytes = new byte[count];

            for(int encoding = 0; encoding < count; ++encoding) {


                readBytes[encoding] = (byte)bits.b(8);
            }

            // Without an active ECI, the charset name comes from r210.a given the bytes and hints.
            // Otherwise the ECI's own name is used.
            String charsetName = currentCharacterSetECI == null ? r210.a(readBytes, hints) : currentCharacterSetECI
                    .name();

            try {


                result.append(new String(readBytes, charsetName));
            } catch (UnsupportedEncodingException _ex) {


                // A charset name the platform does not support also ends in FormatException.
                throw FormatException.getFormatInstance();
            }

            ((Collection)byteSegments).add(readBytes);
        }
    }

    /**
     * Values past the 45-entry table are rejected. For example, an 11-bit pair value of 2047 gives
     * a quotient of 45.
     */
    private static char toAlphanumericChar(int value) throws FormatException {
        if(value >= alphanumericChars.length) {


            throw FormatException.getFormatInstance();
        } else {


            return alphanumericChars[value];
        }
    }

    /**
     * Each Hanzi character takes 13 bits and becomes two GB2312 bytes. The check up front makes
     * sure all count characters can be read.
     */
    private static void decodeHanzi(jo2 bits, StringBuilder result, int count) throws FormatException {
        if(count * 13 > bits.a()) {


            throw FormatException.getFormatInstance();
        } else {


            byte[] buffer = new byte[2 * count];

            int offset;
            for(offset = 0; count > 0; --count) {


                int twoBytes = bits.b(13);
                // The quotient by 96 goes to the high byte and the remainder to the low byte, then
                // an offset is chosen by the 959 split. For example, 97 gives (1<<8)+1 = 257, and
                // 257+41377 = 41634 is written as bytes 162 and 162.
                int assembledTwoBytes = (twoBytes / 96 << 8) + twoBytes % 96;
                if(assembledTwoBytes < 959) {


                    assembledTwoBytes += 41377;
                } else {


                    assembledTwoBytes += 42657;
                }

                buffer[offset] = (byte)(assembledTwoBytes >> 8 & 255);
                buffer[offset + 1] = (byte)(assembledTwoBytes & 255);
                offset += 2;
            }

            try {


                result.append(new String(buffer, "GB2312"));
            } catch (UnsupportedEncodingException _ex) {


                throw FormatException.getFormatInstance();
            }
        }
    }

    /**
     * Uses the same layout as Hanzi: 13 bits per character and two Shift_JIS bytes each, but with
     * divisor 192 and the split at 7936.
     */
    private static void decodeKanji(jo2 bits, StringBuilder result, int count) throws FormatException {
        if(count * 13 > bits.a()) {


            throw FormatException.getFormatInstance();
        } else {


            byte[] buffer = new byte[2 * count];

            int offset;
            for(offset = 0; count > 0; --count) {


                int twoBytes = bits.b(13);
                // For example, 193 gives (1<<8)+1 = 257, which is below 7936, so 257+33088 = 33345
                // is written as unsigned bytes 130 and 65.
                int assembledTwoBytes = (twoBytes / 192 << 8) + twoBytes % 192;
                if(assembledTwoBytes < 7936) {


                    assembledTwoBytes += 33088;
                } else {


                    assembledTwoBytes += 49472;
                }

                buffer[offset] = (byte)(assembledTwoBytes >> 8);
                buffer[offset + 1] = (byte)assembledTwoBytes;
                offset += 2;
            }

            try {


                result.append(new String(buffer, "SJIS"));
            } catch (UnsupportedEncodingException _ex) {


                throw FormatException.getFormatInstance();
            }
        }
    }

    /**
     * Digits come in groups of three packed into 10 bits, with a leftover of two digits in 7 bits
     * or one digit in 4 bits. Each group value must stay below 1000, 100 or 10. For example, 123
     * in 10 bits appends "1", "2", "3".
     */
    private static void decodeNumeric(jo2 bits, StringBuilder result, int count) throws FormatException {
        while(count >= 3) {


            if(bits.a() < 10) {


                throw FormatException.getFormatInstance();
            }

            int threeDigitsBits = bits.b(10);
            if(threeDigitsBits >= 1000) {


                throw FormatException.getFormatInstance();
            }

            result.append(toAlphanumericChar(threeDigitsBits / 100));
            result.append(toAlphanumericChar(threeDigitsBits / 10 % 10));
            result.append(toAlphanumericChar(threeDigitsBits % 10));
            count -= 3;
        }

        int digitBits;
        if(count == 2) {


            if(bits.a() < 7) {


                throw FormatException.getFormatInstance();
            }

            digitBits = bits.b(7);
            if(digitBits >= 100) {


                throw FormatException.getFormatInstance();
            }

            result.append(toAlphanumericChar(digitBits / 10));
            result.append(toAlphanumericChar(digitBits % 10));
        } else if(count == 1) {


            if(bits.a() < 4) {


                throw FormatException.getFormatInstance();
            }

            digitBits = bits.b(4);
            if(digitBits >= 10) {


                throw FormatException.getFormatInstance();
            }

            result.append(toAlphanumericChar(digitBits));
        }

    }

    // The ECI value takes one, two or three bytes, told apart by the leading bits of the first byte
    private static int readEci(jo2 bits) throws FormatException {
        // For example, a first byte of 133 has leading bits 10, so the result is (133&63)<<8
        // combined with the next byte, which is 5<<8 plus that byte.
        int firstByte = bits.b(8);
        if((firstByte & 128) == 0) {
            return firstByte & 127;
        }
        if((firstByte & 192) == 128) {
            return (firstByte & 63) << 8 | bits.b(8);
        }
        if((firstByte & 224) != 192) {
            throw FormatException.getFormatInstance();
        }
        return (firstByte & 31) << 16 | bits.b(16);
    }

}
