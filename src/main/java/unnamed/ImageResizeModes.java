/*
 * Configures an EnumStringConverter for ImageSizeMode with two named string entries, passing
 * NATURAL_SIZE first.
 */
package unnamed;

public class ImageResizeModes extends EnumStringConverter<ImageSizeMode>  {

    public ImageResizeModes() {
        super(ImageSizeMode.NATURAL_SIZE, entry("CroppedFixedSize",
                ImageSizeMode.CROPPED_FIXED_SIZE),
                entry("AspectFixedSize", ImageSizeMode.ASPECT_FIXED_SIZE));
    }
}
