// Stand-in for AndroidX core (androidx.core:core): WindowInsetsCompat, handing on to the framework's WindowInsets.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * Returns framework Insets; AndroidX returns androidx.core.graphics.Insets instead.
     */
    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public static final class Type {
        private Type() {
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
