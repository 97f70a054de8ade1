// Stand-in for AndroidX appcompat's TooltipCompatHandler (an AAR), which ViewTooltipHelper calls: a view's tooltip before Android O, shown as a toast on long click.
package androidx.appcompat.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public final class TooltipCompatHandler {
    private TooltipCompatHandler() {
    }

    /** Sets the text that a long click on the view shows; empty text removes the tooltip. */
    public static void setTooltipText(View view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            return;
        }
        view.setOnLongClickListener(v -> {
            Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT).show();
            return true;
        });
    }
}
