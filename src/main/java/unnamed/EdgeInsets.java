/*
 * Immutable left, top, right and bottom insets that convert to and from Android Rect and Insets.
 * Apart from EMPTY, every instance is created through of(), which returns the shared EMPTY
 * instance for all-zero values. equals still compares field by field, so two instances with the
 * same values are equal without being the same object.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    private EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value for each edge; for example, (4,0,2,0) and (1,3,2,0) give (4,3,2,0).
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new EdgeInsets(left, top, right, bottom);
        }
    }

    /**
     * Copies the Rect's four fields unchanged, so its right and bottom become the right and bottom
     * inset amounts.
     */
    public static EdgeInsets fromRect(Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            EdgeInsets insets = (EdgeInsets) o;
            if (this.bottom != insets.bottom) {
                return false;
            } else if (this.left != insets.left) {
                return false;
            } else if (this.right != insets.right) {
                return false;
            } else {
                return this.top == insets.top;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over left, top, right and bottom, the same four fields
        // that equals compares.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        return 31 * result + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }
}
