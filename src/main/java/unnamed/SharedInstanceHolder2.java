/*
 * Lazily creates one SharedInstance and hands that same object back on every later call, whatever
 * context is passed.
 */
package unnamed;

import android.content.Context;

public class SharedInstanceHolder2 {
    private static SharedInstanceHolder2 instance = new SharedInstanceHolder2();
    private SharedInstance cachedInstance = null;

    public static SharedInstance getSharedInstance( Context context) {
        return instance.getOrCreateInstance(context);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public final synchronized SharedInstance getOrCreateInstance( Context context) {
        if (cachedInstance == null) {
            // Prefers the application context and falls back to the given one when that is null.
            // Only the first caller's context is ever used.
            Context applicationContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
            cachedInstance = new SharedInstance(applicationContext);
        }

        return cachedInstance;
    }
}
