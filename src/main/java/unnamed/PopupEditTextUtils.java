/*
 * Declares static setText and clear helpers that take a PopupEditText listener, and both bodies
 * are empty.
 */
package unnamed;

import com.twitter.ui.widget.PopupEditText;

public final class PopupEditTextUtils {
    public static void setText(PopupEditText.PopupListener editText, CharSequence text) {
    }

    public static void clear(PopupEditText.PopupListener editText) {
    }
}
