/*
 * Used as a view's window insets listener: it clears any positive bottom padding, keeps the left,
 * top and right padding, and returns the insets it was given.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class PaddingInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View dialogView, WindowInsets insets) {
        // Zero or negative bottom padding skips setPadding, so later dispatches change nothing
        // once the padding has been cleared.
        if (dialogView.getPaddingBottom() > 0) {
            dialogView.setPadding(
                    dialogView.getPaddingLeft(),
                    dialogView.getPaddingTop(),
                    dialogView.getPaddingRight(),
                    0);

        }
        return insets;
    }
}
