/*
 * Writes ITF barcodes: a accepts only the ITF format before it hands off to the superclass. c
 * turns an even-length digit string into a boolean array by writing, through b, the start pattern,
 * then each digit pair interleaved, then the end pattern, and it advances the position by each
 * call's return value.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;

/**
 * This object renders an ITF code as a {@link ho2}.
 */
public final class ItfBarcodeWriter extends m8r {

    private static final int[] START_PATTERN = {1, 1, 1, 1};

    private static final int[] END_PATTERN = {3, 1, 1};

    @Override
    public ho2 a(String contents, l22 format, int width, int height,
                            Map<tgf, ?> hints) throws WriterException {
        if (format != l22.ITF) {
            throw new IllegalArgumentException("Can only encode ITF, but got " + format);
        }
        return super.a(contents, format, width, height, hints);
    }

    @Override
    public boolean[] c(String contents) {
        int length = contents.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("The lenght of the input should be even");
        }
        if (length > 80) {
            throw new IllegalArgumentException(
                    "Requested contents should be less than 80 digits long, but got " + length);
        }

        // Sized as 9 plus 9 per digit, so 4 digits give 45 entries.
        boolean[] result = new boolean[9 + 9 * length];
        int pos = b(result, 0, START_PATTERN, true);
        for (int i = 0; i < length; i += 2) {
            int one = Character.digit(contents.charAt(i), 10);
            int two = Character.digit(contents.charAt(i + 1), 10);
            int[] encoding = new int[18];
            // Slots 2j and 2j+1 take the j-th element for the first and second digit, so the pair
            // alternates; for example, j=2 fills slots 4 and 5.
            for (int j = 0; j < 5; j++) {
                encoding[j << 1] = slj.d[one][j];
                encoding[(j << 1) + 1] = slj.d[two][j];
            }
            pos += b(result, pos, encoding, true);
        }
        b(result, pos, END_PATTERN, true);
        return result;
    }
}
