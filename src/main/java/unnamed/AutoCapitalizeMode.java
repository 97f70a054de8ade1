/*
 * Maps the names none, words, sentences and characters to TextBoundaryType values, and hands
 * SENTENCES to the superclass as the first argument ahead of the entries.
 */
package unnamed;

public class AutoCapitalizeMode extends CurrencyPicker<TextBoundaryType> {
    public AutoCapitalizeMode() {
        super(TextBoundaryType.SENTENCES,
                entry("none", TextBoundaryType.NONE),
                entry("words", TextBoundaryType.WORDS),
                entry("sentences", TextBoundaryType.SENTENCES),
                entry("characters", TextBoundaryType.CHARACTERS));
    }
}
