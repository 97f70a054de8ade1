// Stands in for AndroidX emoji2's EmojiInputFilter (an AAR), whose selection helper updateSelection the app's copy of EmojiTextWatcher calls: it puts back the selection that was read before the text was processed.
package androidx.emoji2.viewsintegration;

import android.text.Selection;
import android.text.Spannable;

public final class EmojiInputFilter {
    private EmojiInputFilter() {
    }

    public static void updateSelection(Spannable spannable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
