// Stands in for the selection helper of AndroidX emoji2's EmojiTextWatcher (an AAR) under the name unnamed.EditableSelection that the app's copy of the watcher uses: it puts back the selection that was read before the text was processed.
package unnamed;

import android.text.Selection;
import android.text.Spannable;

public final class EditableSelection {
    private EditableSelection() {
    }

    public static void update(Spannable spannable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
