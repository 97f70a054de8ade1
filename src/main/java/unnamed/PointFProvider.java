package unnamed;

import android.content.Context;
import android.graphics.PointF;

public final class PointFProvider implements Provider3<PointF> {

	/**
	 * Static accessor; the module's point passes through checkNotNull before it is returned.
	 */
	public static PointF get(Context ctx) {
		return ProviderUtils3.checkNotNull(DockObjects.providePoint(ctx));
	}
}
