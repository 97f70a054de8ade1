package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActivityViewProvider
	implements Provider2<View> {

	/**
	 * The view from LiveEventCardProviders is passed through checkNotNull before being returned.
	 */
	public static View getActivityView(Activity activity) {
		View view;

		view = Preconditions2.checkNotNull(LiveEventCardProviders.provideActivityView(activity));
		return view;
	}
}
