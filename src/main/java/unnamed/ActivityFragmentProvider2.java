package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class ActivityFragmentProvider2 implements Provider3<ActivityFragmentScope> {
	public ActivityFragmentProvider2() {
	}

	/**
	 * Builds the scope from both activity and fragment, then passes it through
	 * Preconditions.checkNotNull.
	 */
	public static ActivityFragmentScope provide(Activity activity, Fragment fragment) {
		return (ActivityFragmentScope)Preconditions.checkNotNull(ActivityFragmentFactory.provideScope(activity, fragment));
	}
}
