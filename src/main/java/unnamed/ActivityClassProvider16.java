package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityClassProvider16 implements Provider<Class<? extends Activity>> {

	public static Class<? extends Activity> provideActivityClass() {
		// Returns the activity class from ActivityClassModule, passed through
		// Preconditions.checkNotNull.
		return Preconditions.checkNotNull(ActivityClassModule.getActivityClass());
	}

}
