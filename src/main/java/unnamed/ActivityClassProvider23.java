/*
 * Supplies the activity class from ActivityClassModule; checkNotNull rejects a null result.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider23 implements Provider3<Class<? extends Activity>> {

	public static Class<? extends Activity> get() {
		return Preconditions.checkNotNull(ActivityClassModule.provideActivityClass());
	}
}
