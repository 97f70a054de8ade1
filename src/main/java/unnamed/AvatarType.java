package unnamed;

import java.io.IOException;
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

    public AvatarType(String url, Size3 size) {
        this.url = url;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AvatarType && Objects.equals(url, ((AvatarType) other).url)
                && Objects.equals(size, ((AvatarType) other).size);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, size);
    }
}
