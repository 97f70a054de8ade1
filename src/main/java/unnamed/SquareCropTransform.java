/*
 * An image transformation that accepts every input, is cacheable, names itself by its class name
 * and asks for the fit-center square-crop scale type.
 */
package unnamed;

public class SquareCropTransform extends ImageTransformation {
    @Override
    public int getQuality() {
        return 16;
    }

    @Override
    public boolean canTransform(TopicsEntity taskID) {
        return true;
    }

    @Override
    public String getName() {
        return SquareCropTransform.class.getName();
    }
    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public AvMediaPolicy getScaleType(ParcelableItem2 imageRequest) {
        return AvMediaPolicy.FIT_CENTER_SQUARE_CROP;
    }
}
