/*
 * Stores a focus area as left, top, width and height in pixels, and turns it into a square crop
 * for a given image size. getFocusRect centres the largest square that fits the image on the focus
 * area and shifts it to stay inside the image. getBounds passes that crop through relative
 * coordinates against the same size. Instances come from the Builder and are persisted by
 * SERIALIZER as four ints.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class FocusRect
{
    public static final Serializer2<FocusRect> SERIALIZER;
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    
    public FocusRect(final Builder builder) {
        this.left = builder.left;
        this.top = builder.top;
        this.width = builder.width;
        this.height = builder.height;
    }
    
    // Largest square that fits the image, centred on the focus area and kept inside the image.
    private static CropRect clampRect(final Size3 size3, final int x, final int y, final int width, final int height) {
        // Example: a 400 by 300 image with focus x=300, y=50, w=100, h=40 gives side 300 and half
        // 150. cropLeft = min(max(300-150+50, 0), 100) = 100 and cropTop = min(max(50-150+20, 0),
        // 0) = 0, so the crop is (100, 0, 400, 300).
        final int imageWidth = size3.getWidth();
        final int imageHeight = size3.getHeight();
        // A zero or negative image dimension gives CropRect.EMPTY instead of a square with a side
        // of zero or less.
        if (imageWidth > 0 && imageHeight > 0) {
            // A negative focus size is treated as zero, so the crop then centres on the point (x,
            // y).
            final int focusWidth = width < 0 ? 0 : width;
            final int focusHeight = height < 0 ? 0 : height;
            final int side = Math.min(imageWidth, imageHeight);
            final int half = side / 2;
            // The inner max keeps the square from starting before the image edge, and the outer
            // min with imageWidth - side keeps its far edge inside the image.
            final int cropLeft = Math.min(Math.max(x - half + focusWidth / 2, 0), imageWidth - side);
            final int cropTop = Math.min(Math.max(y - half + focusHeight / 2, 0), imageHeight - side);
            return CropRect.fromBounds(cropLeft, cropTop, cropLeft + side, cropTop + side);
        }
        return CropRect.EMPTY;
    }
    
    public CropRect getBounds(final Size3 size3) {
        // Converts the pixel crop to relative coordinates and back against the same size, so the
        // result is expressed through CropRect's relative form.
        return CropRect.fromRelative(this.getFocusRect(size3).toRelative(size3), size3);
    }
    
    public CropRect getFocusRect(final Size3 size3) {
        return clampRect(size3, this.left, this.top, this.width, this.height);
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final FocusRect focusRect = (FocusRect)o;
        // Objects.equals on the int fields boxes them and compares the values.
        if (!Objects.equals(this.left, focusRect.left) || !Objects.equals(this.top, focusRect.top) || !Objects.equals(this.width, focusRect.width) || !Objects.equals(this.height, focusRect.height)) {
            b = false;
        }
        return b;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(this.left, this.top, this.width, this.height);
    }
    
    @Override
    public String toString() {
        return "FocusRect{x=" + this.left + ", y=" + this.top + ", width=" + this.width + ", height=" + this.height + "}";
    }
    
    static {
        SERIALIZER = new Serializer();
    }
    
    protected static class Serializer extends ObjectSerializer2<FocusRect>
    {
        @Override
        protected FocusRect deserializeObject(final Input input, final int n) throws IOException, ClassNotFoundException {
            // Reads left, top, width and height in the order serializeObject writes them.
            return new Builder().setLeft(input.readInt()).setTop(input.readInt()).setWidth(input.readInt()).setHeight(input.readInt()).build();
        }
        
        @Override
        protected void serializeObject(final Output output, final FocusRect focusRect) throws IOException {
            output.writeInt(focusRect.left).writeInt(focusRect.top).writeInt(focusRect.width).writeInt(focusRect.height);
        }
    }
    
    public static final class Builder extends unnamed.Builder<FocusRect>
    {
        int left;
        int top;
        int width;
        int height;
        
        @Override
        protected FocusRect createInstance() {
            return new FocusRect(this);
        }
        
        public Builder setHeight(final int height) {
            this.height = height;
            return this;
        }
        
        public Builder setWidth(final int width) {
            this.width = width;
            return this;
        }
        
        public Builder setLeft(final int left) {
            this.left = left;
            return this;
        }
        
        public Builder setTop(final int top) {
            this.top = top;
            return this;
        }
    }
}
