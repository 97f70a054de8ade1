/*
 * Matrices are stored column-major at index col * 4 + row, so the translation sits in elements 12
 * to 14 and the perspective row in 3, 7, 11 and 15. mapPoint unpacks a point from a long, applies
 * the matrix with a perspective divide and packs the result again. transformRect maps all four
 * corners through mapPoint and replaces the rectangle with their bounding box, and translate
 * post-multiplies in place.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Helpers for operating on matrices represented as 16-length float arrays.
 */
public final class Matrix4Utils {

    @NonNull
    public static final Companion Companion = new Companion();

    /**
     * Returns a new identity matrix.
     */
    public static float[] identity() {
        return new float[] {
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f
        };
    }

    /**
     * Sets the specified matrix to the identity matrix.
     */
    public static final void setIdentity(float[] m) {
        // Writes all 16 elements, so the earlier contents don't matter; the array needs at least
        // 16 elements.
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                m[col * 4 + row] = (row == col ? 1f : 0f);
            }
        }
    }

    /**
     * Applies a translation to the current matrix.
     */
    public static void translate(float m[], float x, float y) {
        // Computes M times the column (x, y, 0, 1), which is the last column of M multiplied by a
        // translation. The z terms are zero, so elements 8 to 11 drop out. Example: on the
        // identity, translate(m, 3, 5) leaves m[12]=3, m[13]=5, m[14]=0 and m[15]=1.
        float newM12 = m[0] * x + m[4] * y + m[8] * 0 + m[12];
        float newM13 = m[1] * x + m[5] * y + m[9] * 0 + m[13];
        float newM14 = m[2] * x + m[6] * y + m[10] * 0 + m[14];
        float newM15 = m[3] * x + m[7] * y + m[11] * 0 + m[15];

        m[12] = newM12;
        m[13] = newM13;
        m[14] = newM14;
        m[15] = newM15;
    }

    /**
     * Maps the specified point by the specified transform matrix.
     */
    public static final long mapPoint(long point, float[] m) {
        float x = PackedPoint.getX(point);
        float y = PackedPoint.getY(point);

        // w is the reciprocal of the homogeneous coordinate. For an affine matrix, where m[3] and
        // m[7] are 0 and m[15] is 1, w is 1 and the divide changes nothing.
        float w = 1 / (x * m[3] + y * m[7] + m[15]);
        // A zero denominator gives infinity. Replacing it with 0 turns a point with finite inputs
        // into (0, 0) instead of infinities or NaN.
        if (Float.isInfinite(w) || Float.isNaN(w)) {
            w = 0f;
        }

        // Example: with the identity after translate(m, 3, 5), the point (1, 2) gets w = 1 and
        // maps to (4, 7).
        float newX = (x * m[0] + y * m[4] + m[12]) * w;
        float newY = (x * m[1] + y * m[5] + m[13]) * w;

        return PointPacker.pack(newX, newY);
    }

    /**
     * Transforms the specified rectangle by the specified matrix. The rectangle is modified
     * in place.
     */
    public static final void transformRect(float[] m, @NonNull MutableRect rect) {
        // All four corners are mapped because rotation, shear or perspective can move any of them
        // to an extreme; the result is the axis-aligned box around the mapped corners.
        long tl = mapPoint(PointPacker.pack(rect.left, rect.top), m);
        long bl = mapPoint(PointPacker.pack(rect.left, rect.bottom), m);
        long tr = mapPoint(PointPacker.pack(rect.right, rect.top), m);
        long br = mapPoint(PointPacker.pack(rect.right, rect.bottom), m);

        // Example: a rect from 0 to 2 in x and 0 to 1 in y, under a matrix that swaps x and y,
        // maps its corners to (0,0), (1,0), (0,2) and (1,2), giving left 0, top 0, right 1 and
        // bottom 2.
        float newLeft = Math.min(Math.min(PackedPoint.getX(tl), PackedPoint.getX(bl)),
                Math.min(PackedPoint.getX(tr), PackedPoint.getX(br)));

        float newTop = Math.min(Math.min(PackedPoint.getY(tl), PackedPoint.getY(bl)),
                Math.min(PackedPoint.getY(tr), PackedPoint.getY(br)));

        float newRight = Math.max(Math.max(PackedPoint.getX(tl), PackedPoint.getX(bl)),
                Math.max(PackedPoint.getX(tr), PackedPoint.getX(br)));

        float newBottom = Math.max(Math.max(PackedPoint.getY(tl), PackedPoint.getY(bl)),
                Math.max(PackedPoint.getY(tr), PackedPoint.getY(br)));

        rect.left = newLeft;
        rect.top = newTop;
        rect.right = newRight;
        rect.bottom = newBottom;
    }

    public static final class Companion {}
}
