/*
 * Tests text against the keywords of a KeywordConfig: a keyword without a space must equal a whole
 * token, while a keyword with a space only has to appear somewhere in the lowercased input.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class KeywordMatcher implements TextMatcher {
    private final KeywordConfig config;

    public KeywordMatcher(final KeywordConfig keywordDetectionConfiguration) {
        this.config = keywordDetectionConfiguration;
    }

    private boolean isSingleWord(String term) {
        return !term.contains(" ");
    }

    @Override
    public boolean equalsTrimmedIgnoreCase(final String lhs, final String rhs) {
        return lhs.trim().equalsIgnoreCase(rhs.trim());
    }

    @Override
    public boolean containsAnyTerm(final String inputWithoutDelimiters) {
        // Lowercasing uses LocaleUtils' default locale; keywords from the config are compared as
        // they are, without being lowercased.
        String lowercaseInputWithoutDelimiters = inputWithoutDelimiters.toLowerCase(LocaleUtils.getDefaultLocale());

        // Splits on any Unicode punctuation except @, and on space, tab, newline and carriage
        // return, so "hi, @bob!" gives the tokens "hi", "" and "@bob", keeping mentions whole.
        final String whiteSpacesAndPunctuationButNoAtSymbolRegex = "[[^\\P{P}@] \\t\\n\\r]";
        final String[] tokens = lowercaseInputWithoutDelimiters.split(whiteSpacesAndPunctuationButNoAtSymbolRegex);

        List<String> tokinsList = Arrays.asList(tokens);

        for (String term : this.config.getKeywords()) {
            // Only a space character sends a keyword to the substring path; a keyword holding a
            // tab is still compared as a token.
            if (isSingleWord(term)) {
                if (tokinsList.contains(term)) {
                    return true;
                }
            } else {
                if (lowercaseInputWithoutDelimiters.contains(term)) {
                    return true;
                }
            }
        }

        return false;
    }
}
