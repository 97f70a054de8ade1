/*
 * Decides whether an image is large enough by scaling each side by 4/3 and requiring both to reach
 * 2048. For 90 or 270 degree rotations, the sides are swapped first.
 */
package unnamed;

public final class MediaSizeUtils {

  // Scales the dimension by 4/3.
  public static int scaleDimension(int value) {
    return (int) (value * 1.3333334F);
  }

  public static boolean isLargeEnough(int width, int height, ImageQualityConfig scribeConfig) {
    // For example, 1536 scales to 2048 and passes, while 1535 scales to 2046 and fails.
    return scaleDimension(width) >= 2048.0F && scaleDimension(height) >= 2048;
  }

  public static boolean isLargeEnoughImage(ImageInfo draftAttachmentConfig,
                                           ImageQualityConfig scribeConfig) {
    // Missing image info counts as not large enough.
    if (draftAttachmentConfig == null) {
      return false;
    }
    int angle = draftAttachmentConfig.getRotationAngle();
    return (angle == 90 || angle == 270)
        ? isLargeEnough(draftAttachmentConfig.getHeight(),
        draftAttachmentConfig.getWidth(),
        scribeConfig)
        : isLargeEnough(draftAttachmentConfig.getWidth(), draftAttachmentConfig.getHeight(), scribeConfig);
  }
}
