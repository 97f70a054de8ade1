/*
 * Applies a style span to every case-insensitive occurrence of a pattern in a text. The scan runs
 * left to right and matches never overlap.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.util.Locale;

public class HighlightHelper {

    static SpannableString highlightMatches(String target, String pattern) {
        int patternLength;
        final SpannableString text = new SpannableString(target);
        final String lowercaseTrimmedPattern = pattern.trim().toLowerCase(Locale.ENGLISH);

        // After trimming, a blank pattern leaves the text unstyled.
        if (lowercaseTrimmedPattern.isEmpty()) {
            return text;
        }

        final String lowercaseTarget = target.toLowerCase(Locale.ENGLISH);

        // After a match the index jumps past it, so the pattern "aa" in "aaa" styles only
        // positions 0 to 2. At i=2 the remaining "a" does not match, and the index steps by 1.
        for (int i = 0; i < lowercaseTarget.length(); i= i + patternLength) {
            final boolean firstWordMatches = lowercaseTarget.substring(i).startsWith(lowercaseTrimmedPattern);
            if (firstWordMatches) {
                text.setSpan(new StyleSpan(1), i, i + lowercaseTrimmedPattern.length(), 33);
                patternLength = lowercaseTrimmedPattern.length();
            } else {
                patternLength = 1;
            }
        }

        return text;
    }
}
