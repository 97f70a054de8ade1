package unnamed;

import android.graphics.Matrix;
import android.media.ExifInterface;

/**
 * Utility to help with EXIF orientation information
 */
public class ExifOrientationUtils {
    /**
     * Order matters: getCorrectedOrientation indexes into this list cyclically, so reordering
     * changes its results.
     */
    public static final ImmutableArrayList<Integer> INVERTED_EXIF_ORIENTATIONS = ImmutableArrayList.of(new Integer[]{
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
            ExifInterface.ORIENTATION_TRANSVERSE,
            ExifInterface.ORIENTATION_FLIP_VERTICAL,
            ExifInterface.ORIENTATION_TRANSPOSE});

    /**
     * Returns whether the value is a valid EXIF orientation value.
     *
     * @param value Value to test
     * @return Boolean result
     */
    public static boolean isValidExifOrientation(int value) {
        switch (value) {
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns whether the value is a valid rotation value.
     *
     * @param value Value to test
     * @return Boolean result
     */
    public static boolean isValidRotation(int value) {
        // Only 0, 90, 180 and 270 pass. 360 and negative multiples of 90 are rejected.
        return value >= 0 && value <= 270 && value % 90 == 0;
    }

    /**
     * Returns the inSampleSize value to use given {@code fullSizeInSampleSize}: 8 divided by it, but never less than 1.
     *
     * @param fullSizeInSampleSize the sample size for the full-sized image
     * @return the inSampleSize value to use
     */
    public static int getInSampleSize(int fullSizeInSampleSize) {
        // Integer division: 2 gives 4, 3 gives 2, and 16 gives 0, which is raised to 1. An
        // argument of 0 throws ArithmeticException.
        return Math.max(1, 8 / fullSizeInSampleSize);
    }

    public static int getSampleLimit(
            ImageRotation forceRotation,
            ImageScaleOptions scaleOptions,
            EncodedImageInfo encodedImageInfo,
            boolean forceDownsample) {
        return 8;
    }

    /**
     * Returns the angle in degrees the image needs to be rotated. If {@link ImageRotation#isRotationEnabled()} is false, 0
     * is returned.
     *
     * @param forceRotation    the desired rotation
     * @param encodedImageInfo the image info
     * @return the angle in degrees
     */
    public static int getRotationDegrees(ImageRotation forceRotation, EncodedImageInfo encodedImageInfo) {
        if (!forceRotation.isRotationEnabled()) {
            return 0;
        }
        int exifRotation = getExifRotation(encodedImageInfo);
        // This ignores the forced degrees but still requires rotation to be enabled.
        if (forceRotation.useExifOnly()) {
            return exifRotation;
        }
        // For non-negative inputs this stays within 0 to 359. For example, EXIF 270 plus a forced
        // 180 gives 90.
        return (exifRotation + forceRotation.getDegrees()) % 360;
    }

    /**
     * Returns the EXIF rotation specified on {@code encodedImageInfo}, or 0 if it is not 90, 180 or 270.
     *
     * @param encodedImageInfo the image info
     * @return the angle in degrees
     */
    private static int getExifRotation(EncodedImageInfo encodedImageInfo) {
        int rotationAngle = encodedImageInfo.getRotationAngle();
        // Any other angle, including 0 or a negative one, counts as no rotation.
        boolean rotationValid = rotationAngle == 90 ||
                rotationAngle == 180 ||
                rotationAngle == 270;
        return rotationValid ? encodedImageInfo.getRotationAngle() : 0;
    }

    /**
     * Returns null when no transform is needed.
     */
    public static Matrix createOrientationMatrix(EncodedImageInfo encodedImageInfo, ImageRotation forceRotation) {
        Matrix matrix = null;
        // Mirrored orientations mix a flip with a rotation, so the forced degrees shift the
        // orientation instead of adding degrees.
        if (INVERTED_EXIF_ORIENTATIONS.contains(encodedImageInfo.getExifOrientation())) {
            int exifOrientation = getCorrectedOrientation(forceRotation, encodedImageInfo);
            matrix = getMatrixForOrientation(exifOrientation);
        } else {
            int rotationDegrees = getRotationDegrees(forceRotation, encodedImageInfo);
            if (rotationDegrees != 0) {
                matrix = new Matrix();
                matrix.setRotate(rotationDegrees);
            }
        }
        return matrix;
    }

    public static int getCorrectedOrientation(ImageRotation forceRotation, EncodedImageInfo encodedImageInfo) {
        // Moves one step through the inverted orientations per 90 degrees of forced rotation
        int exifOrientation = encodedImageInfo.getExifOrientation();
        int index = INVERTED_EXIF_ORIENTATIONS.indexOf(exifOrientation);
        // Callers must pass one of the four mirrored orientations, or this throws.
        if (index < 0) {
            throw new IllegalArgumentException("Only accepts inverted exif orientations");
        }
        // Example: FLIP_HORIZONTAL at index 0 with a forced 180 moves two steps to FLIP_VERTICAL.
        int rotationIndex = forceRotation.useExifOnly() ? 0 : forceRotation.getDegrees() / 90;
        index += rotationIndex;
        // Wraps past the end. For example, TRANSPOSE at index 3 plus 90 gives index 0,
        // FLIP_HORIZONTAL.
        index %= INVERTED_EXIF_ORIENTATIONS.size();
        return INVERTED_EXIF_ORIENTATIONS.get(index);
    }

    /**
     * Handles only mirrored orientations. Every other value, plain rotations included, returns
     * null.
     */
    private static Matrix getMatrixForOrientation(int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // postScale applies after the rotation, so swapping the order changes the result.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                return null;
        }
        return matrix;
    }
}
