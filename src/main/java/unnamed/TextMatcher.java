package unnamed;

/** Matches a chat message's text against terms (KeywordMatcher: the keyword detection of a broadcast's chat). */
public interface TextMatcher {
    boolean equalsTrimmedIgnoreCase(String lhs, String rhs);

    /** True when the text holds any of the matcher's terms. */
    boolean containsAnyTerm(String inputWithoutDelimiters);
}
