/*
 * Stateless singleton policy whose intrinsic height and content constraints both come from the
 * measurable's E call.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintsMeasurePolicy implements d9e {
	@NonNull
	public static final ConstraintsMeasurePolicy INSTANCE = new ConstraintsMeasurePolicy();

	@Override
	public final int c(@NonNull c9e $this$intrinsicHeight, @NonNull k8e measurable, int width) {
		Intrinsics.checkNotNullParameter($this$intrinsicHeight, "<this>");
		return measurable.E(width);
	}

	@Override
	public final long t(@NonNull m4h $this$calculateContentConstraints, @NonNull i4h measurables, long constraints) {
		Intrinsics.checkNotNullParameter($this$calculateContentConstraints, "$this$calculateContentConstraints");
		// The width that lw6.h reads from the incoming constraints is passed to E, and lw6.a.d
		// turns the returned height back into a packed constraints value.
		int height = measurables.E(lw6.h(constraints));
		return lw6.a.d(height);
	}
}
