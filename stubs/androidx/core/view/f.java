// Stand-in for AndroidX core (androidx.core:core): WindowInsetsCompat under its short name.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class f extends WindowInsetsCompat {
    f(WindowInsets insets) {
        super(insets);
    }

    /** getInsets */
    public Insets f(int typeMask) {
        return getInsets(typeMask);
    }

    /** WindowInsetsCompat.Type under its short name. */
    public static final class m {
        private m() {
        }

        /** systemBars */
        public static int b() {
            return Type.systemBars();
        }
    }
}
