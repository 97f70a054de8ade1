package unnamed;

import android.app.Activity;

public final class ActivityClassProvider210 implements Provider3<Class<? extends Activity>> {

	public static Class<? extends Activity> provide() {
		// The source's activity class goes through checkNotNull before it is returned.
		return ProviderUtils3.checkNotNull(ActivityClassSource.getActivityClass());
	}
}
