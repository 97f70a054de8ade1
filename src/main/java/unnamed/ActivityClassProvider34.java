/*
 * Supplies the activity class from ActivityClassRegistry. Dagger's Preconditions.checkNotNull
 * throws if the registry returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider34 implements Provider3<Class<? extends Activity>> {

	public static Class<? extends Activity> provide() {
		return Preconditions.checkNotNull(ActivityClassRegistry.getActivityClass());
	}
}
