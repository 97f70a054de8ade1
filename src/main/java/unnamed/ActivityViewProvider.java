/*
 * Supplies the activity's View from LiveEventCardProviders.provideActivityView, passed through
 * Preconditions2.checkNotNull before it is returned.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import javax.inject.Provider;

public final class ActivityViewProvider
	implements Provider<View> {

	public static View getActivityView(Activity activity) {
		View view;

		view = Preconditions2.checkNotNull(LiveEventCardProviders.provideActivityView(activity));
		return view;
	}
}
