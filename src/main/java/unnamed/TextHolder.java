/*
 * Immutable holder of one string, exposed as a public final field.
 */
package unnamed;

public class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
