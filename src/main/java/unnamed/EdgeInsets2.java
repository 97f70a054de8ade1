package unnamed;

/** Concrete implementation of {@link EdgeInsets}. */
public class EdgeInsets2 implements EdgeInsets {

    private final float top;
    private final float right;
    private final float bottom;
    private final float left;

    /** Construct an instance. */
    private EdgeInsets2(
            float left,
            float top,
            float bottom,
            float right) {

        // Parameters come in left, top, bottom, right order, unlike the field order, and create()
        // uses the same order.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Construct an instance with the same value for all the insets. */
    public static EdgeInsets uniform(float all) {
        return create(all, all, all, all);
    }

    /** Construct an instance with insets. */
    public static EdgeInsets create(float left,
            float top,
            float bottom,
            float right) {

        // All-zero insets return the shared ClipShape.NONE, so callers may not get an EdgeInsets2
        // back. Negative zero also counts as zero here.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ClipShape.NONE;
        }

        return new EdgeInsets2(left, top, bottom, right);
    }

    /** Right inset. */
    @Override
    public float getRight(Vector3 layoutSize) {
        // The layout size is ignored by every getter; the insets are fixed.
        return right;
    }

    /** Bottom inset. */
    @Override
    public float getBottom(Vector3 layoutSize) {
        return bottom;
    }

    /** Left inset. */
    @Override
    public float getLeft(Vector3 layoutSize) {
        return left;
    }

    /** Top inset. */
    @Override
    public float getTop(Vector3 layoutSize) {
        return top;
    }
}
