/*
 * Supplies the Activity class from ActivityClasses.get(), passed through
 * Preconditions2.checkNotNull before it is returned.
 */
package unnamed;

import android.app.Activity;
import javax.inject.Provider;

public final class ActivityClassProvider12
	implements Provider<Class<? extends Activity>> {

	public static Class<? extends Activity> getActivityClass() {
		Class<? extends Activity> class1;

		class1 = Preconditions2.checkNotNull(ActivityClasses.get());
		return class1;
	}
}
