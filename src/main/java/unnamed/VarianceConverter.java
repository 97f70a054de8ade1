/*
 * Maps each Variance constant to its ProjectionKind: INVARIANT to INV, IN_VARIANCE to IN, and
 * OUT_VARIANCE to OUT.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class VarianceConverter {
    public static final ProjectionKind toVariance(Variance $this$toVariance) {
        // A null argument fails here, before the switch; a constant outside the three cases throws
        // NoWhenBranchMatchedException.
        Intrinsics.checkNotNullParameter($this$toVariance, "<this>");
        ProjectionKind projectionKind = null;
        switch ($this$toVariance) {
            case INVARIANT:
                projectionKind = ProjectionKind.INV;
                break;
            case IN_VARIANCE:
                projectionKind = ProjectionKind.IN;
                break;
            case OUT_VARIANCE:
                projectionKind = ProjectionKind.OUT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return projectionKind;
    }
}
