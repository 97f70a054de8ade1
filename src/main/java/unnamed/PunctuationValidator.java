/*
 * Scores text by whether it contains punctuation other than # and @: 0 for null or no such
 * punctuation, 2 otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.regex.Pattern;

public class PunctuationValidator
implements Validator {
    private final Pattern punctuationPattern = Pattern.compile("[\\p{Punct}&&[^#@]]");

    @Override
    public int validate(Context context, String text) {
        if (text == null) return 0;
        if (!this.punctuationPattern.matcher(text).find()) return 0;
        return 2;
    }
}
