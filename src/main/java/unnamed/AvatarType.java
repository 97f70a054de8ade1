package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * An image that a view loads: its URL and the size it is wanted at ({@link Size3#ZERO} for the size it
 * comes in).
 */
public class AvatarType {

    public static final Serializer2<AvatarType> SERIALIZER = new Serializer2<AvatarType>() {
        @Override
        public void serialize(Output<?> output, AvatarType value) {
            output.writeString(value.url).writeInt(value.size.getWidth()).writeInt(value.size.getHeight());
        }

        @Override
        public AvatarType deserialize(Input input) throws IOException {
            return new AvatarType(input.readString(), Size3.of(input.readInt(), input.readInt()));
        }
    };

    public final String url;
    public final Size3 size;

    /** The crops (pixel rects) to apply to the image, in order; empty for none. */
    public final List<CropRect> transformations;

    public AvatarType(String url, Size3 size) {
        this(url, size, Collections.emptyList());
    }

    public AvatarType(String url, Size3 size, List<CropRect> transformations) {
        this.url = url;
        this.size = size;
        this.transformations = transformations;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AvatarType && Objects.equals(url, ((AvatarType) other).url)
                && Objects.equals(size, ((AvatarType) other).size)
                && Objects.equals(transformations, ((AvatarType) other).transformations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, size, transformations);
    }

    /** Builds an image to load from its name (URL), size and crops. */
    public static final class Builder {
        private String name = "";
        private Size3 size = Size3.ZERO;
        private List<CropRect> transformations = Collections.emptyList();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSize(Size3 size) {
            this.size = size;
            return this;
        }

        public Builder setTransformations(List<CropRect> transformations) {
            this.transformations = transformations;
            return this;
        }

        public AvatarType build() {
            return new AvatarType(name, size, transformations);
        }
    }
}
