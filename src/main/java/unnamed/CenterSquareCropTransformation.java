/*
 * Transformation that returns FIT_CENTER_SQUARE_CROP for every media item, uses its own class name
 * as its name and reports cache key version 15.
 */
package unnamed;

public class CenterSquareCropTransformation extends BaseTransformation {
    @Override
    public String getName() {
        return CenterSquareCropTransformation.class.getName();
    }

    @Override
    public AvMediaPolicy getScaleType(ParcelableItem2 media) {
        return AvMediaPolicy.FIT_CENTER_SQUARE_CROP;
    }

    @Override
    public int getCacheKeyVersion() {
        return 15;
    }
}
