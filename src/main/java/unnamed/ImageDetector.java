/*
 * Base for detectors that produce an ImageMatrix from an image, two sample dimensions and a
 * SamplingTransform, with one shared default instance. Its helper works on flat arrays of x,y
 * pairs and pulls points lying one pixel outside the image onto its edge, failing with
 * NotFoundException for points farther out.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public abstract class ImageDetector {
    /**
     * Created once when the class loads and returned to every caller of getDefaultDetector.
     */
    private static ImageDetector DEFAULT = new DefaultImageDetector();

    public static ImageDetector getDefaultDetector() {
        return DEFAULT;
    }

    /**
     * Subclasses signal failure to find a result by throwing NotFoundException.
     */
    public abstract ImageMatrix detect(ImageMatrix image, int dimensionX, int dimensionY, SamplingTransform transform) throws NotFoundException;

    // Moves points lying one pixel outside the image onto its border, scanning from both ends
    // until a point is found that needed no adjustment.
    protected static void clampToImageBounds(ImageMatrix imageMat, float[] points) throws NotFoundException {
        int width = imageMat.getWidth();
        int height = imageMat.getHeight();
        boolean near = true;
        // points holds pairs as x at even and y at odd indexes; casting truncates toward zero, so
        // with width 10 an x of 10.7 becomes 10 and is moved to 9.
        for (int i = 0; i < points.length && near; i += 2) {
            int x = (int) points[i];
            int y = (int) points[i + 1];
            // Anything beyond the one-pixel margin fails the whole call, even if earlier pairs
            // were already changed.
            if (x < -1 || x > width || y < -1 || y > height) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Stays false only if neither coordinate was moved, which ends the scan; with width 10
            // and points [-1,5, 3,3, 10,2], the first pass fixes (-1,5) to (0,5) and stops at
            // (3,3).
            near = false;
            if (x == -1) {
                points[i] = 0.0f;
                near = true;
            } else if (x == width) {
                points[i] = (float) (width - 1);
                near = true;
            }
            if (y == -1) {
                points[i + 1] = 0.0f;
                near = true;
            } else if (y == height) {
                points[i + 1] = (float) (height - 1);
                near = true;
            }
        }
        near = true;
        // Same checks from the last pair backward; in the example above it moves (10,2) to (9,2)
        // and stops at (3,3), so pairs between the two stopping points are never examined.
        for (int i2 = points.length - 2; i2 >= 0 && near; i2 -= 2) {
            int x2 = (int) points[i2];
            int y2 = (int) points[i2 + 1];
            if (x2 < -1 || x2 > width || y2 < -1 || y2 > height) {
                throw NotFoundException.getNotFoundInstance();
            }
            near = false;
            if (x2 == -1) {
                points[i2] = 0.0f;
                near = true;
            } else if (x2 == width) {
                points[i2] = (float) (width - 1);
                near = true;
            }
            if (y2 == -1) {
                points[i2 + 1] = 0.0f;
                near = true;
            } else if (y2 == height) {
                points[i2 + 1] = (float) (height - 1);
                near = true;
            }
        }
    }
}
