package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewProvider6 implements Provider3<View> {

	/**
	 * Builds through ItemsFactory for the view and wraps the result with Preconditions.checkNotNull.
	 */
	public static View create(View view) {
		return Preconditions.checkNotNull(ItemsFactory.create(view));
	}

}
