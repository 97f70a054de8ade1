/*
 * Exposes the resource ID of the image outline vector drawable as a static constant.
 */
package unnamed;

public final class MediaUploadResources {
    public static final int imageResId;

    static {
        imageResId = R.drawable.ic_vector_image_outline;
    }

}
