package unnamed;

/** The pattern that a CharSequenceMatcher matches a search term against. */
public interface MatchPattern {
}
