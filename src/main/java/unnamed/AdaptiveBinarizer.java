/*
 * Turns a grey image into a black-and-white matrix using local thresholds. The image is cut into
 * 8x8 blocks, and calculateBlackPoints gives each block one black point. applyThresholds then
 * averages a 5x5 window of those points, and fillBlock marks each pixel at or below that average
 * as black. The matrix is built once and cached; images under 40 pixels on either side use the
 * superclass's global histogram instead.
 */
package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

import java.lang.reflect.Array;

public final class AdaptiveBinarizer extends GlobalHistogramBinarizer {
    private BitMatrix cachedMatrix;

    public AdaptiveBinarizer(LuminanceSource source) {
        super(source);
    }

    private static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        int[][] blackPoints = (int[][]) Array.newInstance(Integer.TYPE, new int[]{subHeight, subWidth});
        for (int y = 0; y < subHeight; y++) {
            // Blocks are 8 pixels apart, but the last row and column are pulled back so the block
            // ends at the image edge and overlaps its neighbour; for a height of 45, y = 5 gives
            // 40, which is clamped to 37.
            int yOffset = y << 3;
            int maxYOffset = height - 8;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << 3;
                int maxXOffset = width - 8;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int offset = (yOffset * width) + xOffset;
                int min = 255;
                int sum = 0;
                int max = 0;
                for (int yy = 0; yy < 8; yy++, offset += width) {
                    for (int xx = 0; xx < 8; xx++) {
                        int pixel = luminances[offset + xx] & 255;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // once the block shows enough contrast, only the sum of the remaining rows is needed
                    if (max - min > 24) {
                        for (yy++, offset += width; yy < 8; yy++, offset += width) {
                            for (int xx = 0; xx < 8; xx++) {
                                sum += luminances[offset + xx] & 255;
                            }
                        }
                    }
                }
                // Shifting by 6 divides the sum by the 64 pixels of the block.
                int average = sum >> 6;
                if (max - min <= 24) {
                    // low-contrast block: half the minimum, raised to the neighbours' average where that is higher
                    average = min / 2;
                    if (y > 0 && x > 0) {
                        // The left neighbour counts twice as much as the block above and the one
                        // above-left; with 100 above, 80 left and 60 diagonal this gives (100 +
                        // 160 + 60) / 4 = 80.
                        int neighborAverage = ((blackPoints[y - 1][x] + (blackPoints[y][x - 1] * 2)) + blackPoints[y - 1][x - 1]) / 4;
                        // The test uses the full minimum, not min / 2: with neighbours at 80, a
                        // minimum of 70 yields 80, while a minimum of 90 keeps 45.
                        if (min < neighborAverage) {
                            average = neighborAverage;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    private static void applyThresholds(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blackPoints, BitMatrix matrix) {
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << 3;
            int maxYOffset = height - 8;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << 3;
                int maxXOffset = width - 8;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                // Clamping keeps the 5x5 window inside the grid, so edge blocks use the window of
                // the nearest interior block; this needs at least five blocks per side, which the
                // 40-pixel check in getBlackMatrix ensures.
                int left = clamp(x, 2, subWidth - 3);
                int top = clamp(y, 2, subHeight - 3);
                int sum = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    int[] row = blackPoints[top + dy];
                    sum += row[left - 2] + row[left - 1] + row[left] + row[left + 1] + row[left + 2];
                }
                // sum / 25 is the mean black point of the 25 blocks in the window.
                fillBlock(luminances, xOffset, yOffset, sum / 25, width, matrix);
            }
        }
    }

    private static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    private static void fillBlock(byte[] luminances, int xOffset, int yOffset, int threshold, int stride, BitMatrix matrix) {
        int offset = (yOffset * stride) + xOffset;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                if ((luminances[offset + x] & 255) <= threshold) {
                    matrix.set(xOffset + x, yOffset + y);
                }
            }
            offset += stride;
        }
    }

    /**
     * Returns the cached matrix when present; the first call chooses between the local and the
     * global method by image size.
     */
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        BitMatrix matrix = this.cachedMatrix;
        if (matrix != null) {
            return matrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= 40 && height >= 40) {
            byte[] luminances = source.getMatrix();
            // Rounds up so a partial block is counted: a width of 45 gives 5 full blocks plus one,
            // so 6.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            this.cachedMatrix = new BitMatrix(width, height);
            applyThresholds(luminances, subWidth, subHeight, width, height, calculateBlackPoints(luminances, subWidth, subHeight, width, height), this.cachedMatrix);
        } else {
            this.cachedMatrix = super.getBlackMatrix();
        }
        return this.cachedMatrix;
    }
}
