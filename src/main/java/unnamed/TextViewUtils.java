/*
 * Helpers that place compound drawables by layout direction, hide empty text, and append resource
 * text to a TextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils {

    public static void setDrawables(TextView v,
                                    Drawable start,
                                    Drawable top,
                                    Drawable end,
                                    Drawable bottom) {
        // In right-to-left layouts, start and end are swapped, so the start drawable lands on the
        // right.
        if (ContextUtils.isLayoutRtl(v.getResources())) {
            v.setCompoundDrawablesWithIntrinsicBounds(end, top, start, bottom);
        } else {
            v.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
        }
    }

    public static void setTextOrHide(TextView view, CharSequence text) {
        // Null or empty text collapses the view with GONE, and the text is set in either case.
        view.setVisibility((StringUtilsKt.isNullOrEmpty(text) ? View.GONE : View.VISIBLE));
        view.setText(text);
    }

    /** Adds the text of a string resource (its styling kept) after the view's text. */
    public static void applyString(Context context, TextView view, int stringResId) {
        // The space separates the appended text from the existing text; if the view was empty, the
        // result starts with a space.
        view.append(" ");
        view.append(context.getText(stringResId));
    }
}
