package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ActivityFragmentProvider2 implements Provider3<ActivityFragmentScope> {
	public ActivityFragmentProvider2() {
	}

	/**
	 * Builds the scope from both activity and fragment, then passes it through
	 * ProviderUtils3.nonNull.
	 */
	public static ActivityFragmentScope provide(Activity activity, Fragment fragment) {
		return (ActivityFragmentScope)ProviderUtils3.nonNull(ActivityFragmentFactory.provideScope(activity, fragment));
	}
}
