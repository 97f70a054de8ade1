package unnamed;

import android.app.Activity;

public final class ActivityClassProvider16 implements Provider2<Class<? extends Activity>> {

	public static Class<? extends Activity> provideActivityClass() {
		// Returns the activity class from ActivityClassModule, passed through
		// ProviderUtils.checkNotNull.
		return ProviderUtils.checkNotNull(ActivityClassModule.getActivityClass());
	}

}
