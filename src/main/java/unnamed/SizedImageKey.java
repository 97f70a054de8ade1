/*
 * Immutable key for an image, made of a required name, a width, a height and an optional saliency
 * rectangle. SizedImageKeyBuilder collects the fields before construction, and SizedImageKeyCodec
 * stores them in a fixed order with the rectangle written as a nullable entry. toAvatarType turns
 * the key into an AvatarType whose transformation bounds come from the rectangle, or from a 1 by 1
 * focus point at the image centre when there is no rectangle. Equality and hashing cover all four
 * fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class SizedImageKey {

    public static final SizedImageKeyCodec SERIALIZER = new SizedImageKeyCodec();

    private final String name;
    private final int width;
    private final int height;
    /**
     * Null means no saliency data; toAvatarType then falls back to the centred focus point.
     */
    private final SaliencyRect transformation;

    SizedImageKey(SizedImageKeyBuilder builder) {
        name = Preconditions2.checkNotNull(SizedImageKeyBuilder.nameOf(builder));
        width = SizedImageKeyBuilder.widthOf(builder);
        height = SizedImageKeyBuilder.heightOf(builder);
        transformation = SizedImageKeyBuilder.transformationOf(builder);
    }

    /**
     * Static accessor the codec uses to write the rectangle, since the class has no public getter
     * for it.
     */
    static SaliencyRect getTransformation(SizedImageKey key) {
        return key.transformation;
    }

    /**
     * Builds a 1x1 focus rectangle at the centre using integer division, e.g. a 101x50 image gives
     * left 50 and top 25.
     */
    private FocusRect createHalfSizeOptions() {
        return new FocusRect.Builder()
                .setWidth(1)
                .setHeight(1)
                .setLeft(width / 2)
                .setTop(height / 2)
                .build();
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class type = other.getClass();
            // Requires exactly the same class rather than an instanceof match.
            if (SizedImageKey.class == type) {
                SizedImageKey key = (SizedImageKey) other;
                // Compares the name, width, height and the possibly null rectangle; any difference
                // returns false, and a full match returns true.
                return !name.equals(key.name)
                        || width != key.width
                        || this.height != key.height
                        || !Objects.equals(transformation, key.transformation)
                        ? false
                        : equal;
            }
        }
        return false;
    }

    public AvatarType toAvatarType() {
        // The same size object serves as the avatar's size and as the reference for resolving the
        // focus rectangle's bounds.
        Size3 size = Size3.of(width, height);
        AvatarType.Builder builder = new AvatarType.Builder();
        builder.setName(Preconditions2.orEmptyString(name));
        builder.setSize(size);
        // Adds exactly one bounds entry, from either the rectangle's focus area or the centred
        // fallback, resolved against the image size by getBounds.
        builder.setTransformations(
                ActionList.of(
                        (transformation == null
                                        ? createHalfSizeOptions()
                                        :
                                        new FocusRect.Builder()
                                                .setWidth(transformation.width)
                                                .setHeight(transformation.height)
                                                .setLeft(transformation.left)
                                                .setTop(transformation.top)
                                                .build())
                                .getBounds(size)));
        return builder.build();
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys always hash alike.
        return Objects.hash(name, width, height, transformation);
    }

    public static class SizedImageKeyCodec extends Serializer<SizedImageKey, SizedImageKeyBuilder> {
        public SizedImageKeyCodec() {
            // Passes version 1 to the base serializer; deserializeInto receives the version but
            // does not use it.
            super(1);
        }

        @Override
        protected SizedImageKeyBuilder createBuilder() {
            return new SizedImageKeyBuilder();
        }

        @Override
        protected void deserializeInto(Input input, SizedImageKeyBuilder builder, int version)
                throws IOException, ClassNotFoundException {
            // Reads in the same order serializeTo writes (name, width, height, then a nullable
            // rectangle); changing one side without the other misreads stored keys.
            builder.setName(input.readString())
                    .setWidth(input.readInt())
                    .setHeight(input.readInt())
                    .setTransformation(input.readNullable(SaliencyRect.SERIALIZER));
        }

        @Override
        protected void serializeTo(Output output, SizedImageKey value) throws IOException {
            output.writeString(value.getName())
                    .writeInt(value.getWidth())
                    .writeInt(value.getHeight())
                    .writeNullable(SizedImageKey.getTransformation(value), SaliencyRect.SERIALIZER);
        }
    }

    public static final class SizedImageKeyBuilder extends Builder<SizedImageKey> {

        private String name;
        private int width;
        private int height;
        private SaliencyRect transformation;

        static int heightOf(SizedImageKeyBuilder builder) {
            return builder.height;
        }

        static SaliencyRect transformationOf(SizedImageKeyBuilder builder) {
            return builder.transformation;
        }

        static String nameOf(SizedImageKeyBuilder builder) {
            return builder.name;
        }

        static int widthOf(SizedImageKeyBuilder builder) {
            return builder.width;
        }

        @Override
        public boolean isValidBase() {
            // Only the name is required; width and height default to 0 and the rectangle to null.
            return name != null;
        }

        @Override
        protected SizedImageKey createInstance() {
            return new SizedImageKey(this);
        }

        public SizedImageKeyBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public SizedImageKeyBuilder setTransformation(SaliencyRect transformation) {
            this.transformation = transformation;
            return this;
        }

        public SizedImageKeyBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public SizedImageKeyBuilder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
