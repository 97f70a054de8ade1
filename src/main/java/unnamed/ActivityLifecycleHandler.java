/*
 * Callback that takes an object holding an activity in its c field. When that activity is a
 * BaseFragmentScreenActivity, it asks xp9.a for a key for that activity and the owner.
 */
package unnamed;

import android.app.Activity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityLifecycleHandler extends Lambda implements Function1 {
    public final xp9 owner;

    public ActivityLifecycleHandler(xp9 handler) {
        super(1);
        this.owner = handler;
    }

    @Override
    public final Object invoke(Object it) {
        final Activity activity = ((sjj) it).c;
        if (activity instanceof BaseFragmentScreenActivity) {
            BaseFragmentScreenActivity baseFragmentActivity = (BaseFragmentScreenActivity) activity;
            final String key = xp9.a(this.owner, baseFragmentActivity);
            // A null key, or a key missing from the owner's b map, leaves the owner untouched;
            // Unit is returned either way.
            if (key != null && this.owner.b.containsKey(key)) {
                this.owner.c.b(key);
            }
        }
        return Unit.INSTANCE;
    }
}
