package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Lets a preference row's title and summary wrap onto as many lines as their text needs.
 */
public final class MultilineHelper {

    private MultilineHelper() {
    }

    public static void applyMultiline(View view) {
        wrap(view.findViewById(android.R.id.title));
        wrap(view.findViewById(android.R.id.summary));
    }

    private static void wrap(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setSingleLine(false);
            textView.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
