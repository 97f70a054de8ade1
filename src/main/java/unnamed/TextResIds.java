/*
 * Integer resource identifiers for a body text and a title text.
 */
package unnamed;

public final class TextResIds {
    public static final int BODY_TEXT = 2132018672;
    public static final int TITLE_TEXT = 2132018674;
}
