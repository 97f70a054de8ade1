package unnamed;

import java.io.IOException;

/**
 * The most salient area of an image, in pixels: its left and top edges and its size. Image crops
 * keep it in view.
 */
public final class SaliencyRect {
    /** Writes left, top, width and height; reads them back in that order. */
    public static final Serializer2<SaliencyRect> SERIALIZER = new ObjectSerializer2<SaliencyRect>() {
        @Override
        protected void write(Output output, SaliencyRect rect) throws IOException {
            output.writeInt(rect.left).writeInt(rect.top).writeInt(rect.width).writeInt(rect.height);
        }

        @Override
        protected SaliencyRect read(Input input, int version) throws IOException {
            return new SaliencyRect(input.readInt(), input.readInt(), input.readInt(), input.readInt());
        }
    };

    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public SaliencyRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SaliencyRect)) {
            return false;
        }
        SaliencyRect rect = (SaliencyRect) other;
        return left == rect.left && top == rect.top && width == rect.width && height == rect.height;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(left, top, width, height);
    }
}
