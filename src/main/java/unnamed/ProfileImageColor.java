package unnamed;

import java.io.IOException;

/**
 * One colour of an image's palette (a profile image, a banner, a card's media): the colour as an
 * ARGB int and its weight, the share of the image that it covers (0 to 1).
 */
public class ProfileImageColor {
    public static final Serializer2<ProfileImageColor> SERIALIZER = new ProfileImageColorSerializer();

    public final int color;
    public final float weight;

    public ProfileImageColor(int color, float weight) {
        this.color = color;
        this.weight = weight;
    }

    /** The colour, under the name that views read it by. */
    public int getValue() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileImageColor)) return false;
        ProfileImageColor that = (ProfileImageColor) o;
        return color == that.color && Float.compare(weight, that.weight) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * color + Float.floatToIntBits(weight);
    }

    @Override
    public String toString() {
        return "ProfileImageColor{color=#" + Integer.toHexString(color) + ", weight=" + weight + "}";
    }

    /** Writes the colour, then the weight, and reads them back in that order. */
    private static final class ProfileImageColorSerializer extends ObjectSerializer2<ProfileImageColor> {
        @Override
        protected void serializeObject(Output output, ProfileImageColor value) throws IOException {
            output.writeInt(value.color).writeFloat(value.weight);
        }

        @Override
        protected ProfileImageColor deserializeObject(Input input, int version) throws IOException {
            return new ProfileImageColor(input.readInt(), input.readFloat());
        }
    }
}
