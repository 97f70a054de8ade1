package unnamed;

import java.text.Bidi;

/** Text direction tests: a text's direction is that of its first strong character (left to right when it has none). */
public final class BidiUtils {
    private BidiUtils() {
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    public static boolean isLeftToRight(CharSequence text) {
        return new Bidi(text.toString(), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight();
    }

    public static boolean isRtlText(CharSequence text) {
        return !isLeftToRight(text);
    }
}
