package unnamed;

import android.view.View;

public final class ViewProvider6 implements Provider3<View> {

	/**
	 * Builds through ItemsFactory for the view and wraps the result with ProviderUtils3.
	 */
	public static View create(View view) {
		return ProviderUtils3.wrap(ItemsFactory.create(view));
	}

}
