package unnamed;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.TooltipCompatHandler;

/**
 * Abstracts the logic required to add tooltips to views so we can both retain support for older
 * versions as well as use the first class APIs on O and above.
 *
 */
public class ViewTooltipHelper {

    public static void setTooltip(View view, CharSequence text) {
        // The platform tooltip exists from API 26 on. Older releases use TooltipCompatHandler, so
        // callers need no version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Use the native APIs on Android versions O and above.
            view.setTooltipText(text);
        } else {
            // Fall back to the custom tooltip handler if the native APIs aren't available.
            TooltipCompatHandler.setTooltipText(view, text);
        }
    }
}
