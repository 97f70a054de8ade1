/*
 * Declares a check of whether a term matches a pattern, optionally folding diacritics.
 */
package unnamed;

public interface CharSequenceMatcher {

    boolean matches(
            CharSequence term,
            MatchPattern pattern,
            boolean foldDiacritics
    );

}
