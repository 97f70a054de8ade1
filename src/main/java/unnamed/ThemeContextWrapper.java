/*
 * Holds a shared static lock object. ensureWrapped acts only on a context that is neither a
 * ThemeContextWrapper nor backed by ThemedResources; the constructor gives ContextWrapper a null
 * base.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class ThemeContextWrapper extends ContextWrapper {
    public static final Object lock;

    static {
        lock = new Object();
    }

    protected ThemeContextWrapper() {
        super(null);
    }

    public static void ensureWrapped(Context context) {
        if (!(context instanceof ThemeContextWrapper) && !(context.getResources() instanceof ThemedResources)) {
            context.getResources();
            int mode = ResourceFlags.mode;
        }
    }
}
