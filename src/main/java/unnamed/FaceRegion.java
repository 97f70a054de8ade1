package unnamed;

/**
 * A face found in an image: its rectangle as fractions of the image's width and height (x and y
 * are its left and top edges).
 */
public class FaceRegion {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public FaceRegion(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
