/*
 * Static factory returning a new DefaultContextComponent for the given Context.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory4 {
    public static ContextComponent create(Context context) {
        return new DefaultContextComponent(context);
    }
}
