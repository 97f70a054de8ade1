/*
 * Holds a rectangle's integer position and size plus a Size3 fit value, set once through its
 * Builder and stored by SERIALIZER. The serializer writes x, y, width and height as ints and then
 * fit, and reads them back in that same order, so the two methods must change together. equals and
 * hashCode both cover all five fields, keeping equal objects with equal hashes.
 */
package unnamed;

import android.graphics.Rect;

import java.io.IOException;

public class RectBounds {
    public static final Serializer2<RectBounds> SERIALIZER = new Serializer();
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final Size3 fit;

    private RectBounds(Builder builder) {
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
        fit = builder.fit;
    }

    public float getAspectRatio() {
        // Float division, so 16 by 9 gives about 1.78; a height of 0 gives Infinity or NaN instead
        // of throwing.
        return (float)width / (float)height;
    }

    public Rect toRect() {
        // Converts to Android's edge form: x 10, y 20, width 30, height 40 gives left 10, top 20,
        // right 40, bottom 60.
        return new Rect(x, y, x + width, y + height);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && this.getClass() == obj.getClass()) {
            RectBounds other = (RectBounds)obj;
            // Compares x, y, width and height in turn and stops at the first difference; fit is
            // compared last through ObjectUtils.
            return this.x != other.x?false:(this.y != other.y?false:(this.width != other.width?false:(this.height != other.height?false:ObjectUtils.areEqual(this.fit, other.fit))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(new Object[]{Integer.valueOf(this.x), Integer.valueOf(this.y), Integer.valueOf(this.width), Integer.valueOf(this.height), this.fit});
    }

    public static final class Builder extends unnamed.Builder<RectBounds> {
        int x;
        int y;
        int width;
        int height;
        Size3 fit;

        public Builder() {
            // fit starts as Size3.ZERO when setFit is never called, while position and size start
            // at 0.
            this.fit = Size3.ZERO;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFit(Size3 fit) {
            this.fit = fit;
            return this;
        }

        @Override
        protected RectBounds createInstance() {
            return new RectBounds(this);
        }
    }

    private static class Serializer extends ObjectSerializer2<RectBounds> {
        private Serializer() {
            super();
        }

        @Override
        protected RectBounds deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Reads must follow the order used in serialize; the version argument is not
            // consulted.
            return new Builder().setX(input.readInt()).setY(input.readInt()).setWidth(input.readInt()).setHeight(input.readInt()).setFit(SizeSerializers.SIZE.read(input)).build2();
        }

        @Override
        protected void serialize(Output output, RectBounds value) throws IOException {
            output.writeInt(value.x);
            output.writeInt(value.y);
            output.writeInt(value.width);
            output.writeInt(value.height);
            // fit is written with the same size serializer that deserialize reads it back with.
            output.writeObject(value.fit, SizeSerializers.SIZE);
        }
    }
}
