package unnamed;

import android.graphics.Rect;

import java.io.IOException;

/**
 * A crop of an image: its left, top, right and bottom edges, most often relative to the image's size
 * (0 to 1 across and down), or in pixels where it is built from pixel bounds.
 */
public final class CropRect {

    public static final CropRect EMPTY = new CropRect(0f, 0f, 0f, 0f);
    /** The whole image. */
    public static final CropRect FULL = new CropRect(0f, 0f, 1f, 1f);

    /** Writes the four edges as floats. */
    public static final Serializer2<CropRect> SERIALIZER = new ObjectSerializer2<CropRect>() {
        @Override
        protected void write(Output output, CropRect rect) throws IOException {
            output.writeFloat(rect.left);
            output.writeFloat(rect.top);
            output.writeFloat(rect.right);
            output.writeFloat(rect.bottom);
        }

        @Override
        protected CropRect read(Input input, int version) throws IOException {
            return create(input.readFloat(), input.readFloat(), input.readFloat(), input.readFloat());
        }
    };

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    private CropRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static CropRect create(float left, float top, float right, float bottom) {
        return new CropRect(left, top, right, bottom);
    }

    public static CropRect of(float left, float top, float right, float bottom) {
        return create(left, top, right, bottom);
    }

    /** A crop in pixels. */
    public static CropRect fromBounds(int left, int top, int right, int bottom) {
        return create(left, top, right, bottom);
    }

    /** The part of an image of the given size that a pixel rect covers, relative to that size. */
    public static CropRect fromRect(Rect rect, Size3 size) {
        if (rect == null || size.getWidth() <= 0 || size.getHeight() <= 0) {
            return FULL;
        }
        float width = size.getWidth();
        float height = size.getHeight();
        return create(rect.left / width, rect.top / height, rect.right / width, rect.bottom / height);
    }

    public static CropRect of(Rect rect, Size3 size) {
        return fromRect(rect, size);
    }

    /** The pixel crop that a relative crop gives on an image of the given size. */
    public static CropRect fromRelative(CropRect relative, Size3 size) {
        return create(relative.left * size.getWidth(), relative.top * size.getHeight(),
                relative.right * size.getWidth(), relative.bottom * size.getHeight());
    }

    /** The relative crop that this pixel crop gives on an image of the given size. */
    public CropRect toRelative(Size3 size) {
        if (size.getWidth() <= 0 || size.getHeight() <= 0) {
            return FULL;
        }
        float width = size.getWidth();
        float height = size.getHeight();
        return create(left / width, top / height, right / width, bottom / height);
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    public float width() {
        return getWidth();
    }

    public float height() {
        return getHeight();
    }

    /** Whether the crop covers no area. */
    public boolean isEmpty() {
        return right <= left || bottom <= top;
    }

    /** The pixels of an image of the given size that this relative crop covers. */
    public Rect toRect(Size3 size) {
        return new Rect(Math.round(left * size.getWidth()), Math.round(top * size.getHeight()),
                Math.round(right * size.getWidth()), Math.round(bottom * size.getHeight()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CropRect)) {
            return false;
        }
        CropRect other = (CropRect) o;
        return Float.compare(left, other.left) == 0 && Float.compare(top, other.top) == 0
                && Float.compare(right, other.right) == 0 && Float.compare(bottom, other.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(left, top, right, bottom);
    }

    @Override
    public String toString() {
        return "CropRect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
