package unnamed;

public class VideoSizeUtils {

    /**
     * Returns a {@link Size3} with both dimensions rounded up to even numbers, or null for a null size.
     */
    public static Size3 toEvenDimensions(Size3 size) {
        // Integer division rounds odd sizes up, so 1279x719 becomes 1280x720, while 1280x720 stays
        // as it is.
        return size == null ? null
            : Size3.of(((size.getWidthPixels() + 1) / 2) * 2, ((size.getHeightPixels() + 1) / 2) * 2);
    }

    /**
     * Returns the width of the output cropped to the crop's aspect ratio, relative to the output width.
     */
    public static float getRotatedAspectRatio(Size3 outputSize, Size3 crop) {
        // A square output or crop counts as not landscape, so a square output rotates any
        // landscape crop.
        boolean willBeLandscape = outputSize.getWidthPixels() > outputSize.getHeightPixels();
        boolean isLandscape = crop.getWidthDimension() > crop.getHeightDimension();

        // the crop is rotated when its orientation differs from the output's
        return (float) outputSize.cropToAspectRatioOf(
            willBeLandscape != isLandscape ? crop.rotated(90) : crop
        ).getWidthDimension() / outputSize.getWidthDimension();
    }
}
