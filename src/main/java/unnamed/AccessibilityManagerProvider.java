/*
 * Supplies the AccessibilityManager from AccessibilityModule for a given Context, passing the
 * result through checkNotNullFromProvides before returning it.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerProvider implements Factory<AccessibilityManager> {
    public static AccessibilityManager provideAccessibilityManager(Context context) {
        return Preconditions.checkNotNullFromProvides(AccessibilityModule.provideAccessibilityManager(context));
    }
}
