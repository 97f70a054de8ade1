/*
 * Holds an intervention's author label as a value made of one text and two palette colours.
 * Equality and hashing cover all three, and a serializer stores it as three strings.
 */
package unnamed;

import java.io.IOException;

/**
 * The author label of an intervention: its text and the palette colours of its text and background.
 */
public class RequestTarget {
    public static final Serializer2<RequestTarget> SERIALIZER = new RequestTargetSerializer();

    public final String text;
    public final PaletteColor textColor;
    public final PaletteColor backgroundColor;

    public RequestTarget(String text, PaletteColor textColor, PaletteColor backgroundColor) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestTarget)) {
            return false;
        }
        RequestTarget other = (RequestTarget) o;
        // The colours compare by identity, which holds for enum constants, as the valueOf and name
        // calls below show; the text compares through ObjectUtils.equals.
        return ObjectUtils.equals(text, other.text) && textColor == other.textColor
                && backgroundColor == other.backgroundColor;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(text, textColor, backgroundColor);
    }

    private static final class RequestTargetSerializer extends ObjectSerializer2<RequestTarget> {
        @Override
        protected RequestTarget read(Input input, int version) throws IOException {
            // Reads the three strings in the order write puts them: the text, then the text
            // colour's name, then the background colour's name. A name that matches no constant
            // makes valueOf throw IllegalArgumentException.
            return new RequestTarget(input.readString(), PaletteColor.valueOf(input.readString()),
                    PaletteColor.valueOf(input.readString()));
        }

        @Override
        protected void write(Output output, RequestTarget target) throws IOException {
            output.writeString(target.text).writeString(target.textColor.name())
                    .writeString(target.backgroundColor.name());
        }
    }
}
