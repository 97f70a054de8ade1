/*
 * Supplies a PointF from DockObjects for a context; checkNotNull rejects a null result.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import dagger.internal.Preconditions;

public final class PointFProvider implements Provider3<PointF> {

	public static PointF get(Context ctx) {
		return Preconditions.checkNotNull(DockObjects.providePoint(ctx));
	}
}
