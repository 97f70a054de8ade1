/*
 * Returns a copy of the string with each @ followed by non-whitespace characters styled bold.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MentionSpanFormatter {
    public static CharSequence highlightMentions(MentionContext state, String str) {
        // A match runs from @ to the next whitespace. In "hi @ann, bye" the bold range covers
        // "@ann," including the comma.
        Matcher m = Pattern.compile("@(\\S+)").matcher(str);
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);

        while (m.find()) {
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of a mention is
            // not bolded.
            spannable.setSpan(
                new StyleSpan (Typeface.BOLD),
                m.start(),
                m.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
