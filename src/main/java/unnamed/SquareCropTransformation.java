/*
 * Crop configuration that reports itself as supported and cropping, uses its class name as its
 * name, and has type id 6. It always returns the FIT_CENTER_SQUARE_CROP scale mode, whatever item
 * it is given.
 */
package unnamed;

/**
 * A transformation to crop a media
 */
public class SquareCropTransformation extends VoiceConfigBase {

    @Override
    public String getName() {
        return SquareCropTransformation.class.getName();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isCropping() {
        return true;
    }

    @Override
    public AvMediaPolicy getScaleMode(ParcelableItem2 item) {
        return AvMediaPolicy.FIT_CENTER_SQUARE_CROP;
    }

    @Override
    public int getTypeId() {
        return 6;
    }
}
