package unnamed;

/**
 * Gives the radius of each corner of a clip for a size (x wide, y high).
 */
public interface CornerRadiusProvider {
    float getTopLeftRadius(Vector3 size);

    float getTopRightRadius(Vector3 size);

    float getBottomLeftRadius(Vector3 size);

    float getBottomRightRadius(Vector3 size);
}
