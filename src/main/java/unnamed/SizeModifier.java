/*
 * A layout modifier that bounds its child by optional minimum and maximum width and height in dp,
 * where Float.NaN leaves a bound unset. resolveConstraints turns these bounds into pixel
 * constraints, and measure and the four intrinsic methods each call it afresh with the current
 * density. Measure then either merges the resolved bounds with the incoming constraints or lets
 * set bounds override them. It sizes itself to the child and places the child at its origin. The
 * fields are public and mutable, so a change affects the next query.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class SizeModifier extends androidx.compose.ui.e.c implements LayoutModifier {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    /**
     * When true, measure combines the resolved bounds with the incoming constraints through
     * ConstraintsFactory.constrain. When false, each set bound wins over the incoming one. The
     * intrinsic methods ignore this flag.
     */
    public boolean enforceIncoming;

    public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    // Turns the dp bounds into pixel constraints; Float.NaN marks a bound that was left unspecified.
    public final long resolveConstraints(Density density) {
        // An unset maximum means unbounded, Integer.MAX_VALUE. A set maximum that rounds negative
        // becomes 0; for example, a maxWidth rounding to -3 px becomes 0.
        int maxWidthPx = Dp.areEqual(this.maxWidth, Float.NaN) ? Integer.MAX_VALUE : density.roundToPx(this.maxWidth);
        if (maxWidthPx < 0) {
            maxWidthPx = 0;
        }
        int maxHeightPx;
        if (Dp.areEqual(this.maxHeight, Float.NaN)) {
            maxHeightPx = Integer.MAX_VALUE;
        } else {
            maxHeightPx = density.roundToPx(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        }
        int minWidthPx;
        if (Dp.areEqual(this.minWidth, Float.NaN)) {
            minWidthPx = 0;
        } else {
            minWidthPx = density.roundToPx(this.minWidth);
            // The minimum is capped at the maximum first. With minWidth rounding to 200 px and
            // maxWidth to 120 px, the minimum becomes 120, so min never exceeds max.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            // A minimum still equal to Integer.MAX_VALUE can only occur when the maximum is also
            // Integer.MAX_VALUE. It is reset to 0, so the result never has an unbounded minimum.
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        }
        int minHeightPx;
        if (Dp.areEqual(this.minHeight, Float.NaN)) {
            minHeightPx = 0;
        } else {
            minHeightPx = density.roundToPx(this.minHeight);
            if (minHeightPx > maxHeightPx) {
                minHeightPx = maxHeightPx;
            }
            if (minHeightPx < 0) {
                minHeightPx = 0;
            }
            if (minHeightPx == Integer.MAX_VALUE) {
                minHeightPx = 0;
            }
        }
        // Unset minimums are 0 and unset maximums are unbounded, so a modifier with all four
        // bounds NaN yields 0 to Integer.MAX_VALUE on both axes.
        return ConstraintsFactory.create(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public final int minIntrinsicWidth(@NonNull IntrinsicMeasureScope intrinsicMeasureScope, @NonNull IntrinsicMeasurable intrinsicMeasurable, int height) {
        Intrinsics.checkNotNullParameter(intrinsicMeasureScope, "<this>");
        long l = this.resolveConstraints(intrinsicMeasureScope);
        // If the resolved width is fixed, the child is not asked at all. Otherwise the child's
        // intrinsic width for this height is passed through constrainWidth with the resolved
        // bounds. The other three intrinsic methods follow the same pattern on their own axis.
        if (Constraints.hasFixedWidth(l)) {
            return Constraints.maxWidth(l);
        }
        return ConstraintsFactory.constrainWidth(intrinsicMeasurable.minIntrinsicWidth(height), l);
    }

    @Override
    public final int minIntrinsicHeight(@NonNull IntrinsicMeasureScope intrinsicMeasureScope, @NonNull IntrinsicMeasurable intrinsicMeasurable, int width) {
        Intrinsics.checkNotNullParameter(intrinsicMeasureScope, "<this>");
        long l = this.resolveConstraints(intrinsicMeasureScope);
        if (Constraints.hasFixedHeight(l)) {
            return Constraints.maxHeight(l);
        }
        return ConstraintsFactory.constrainHeight(intrinsicMeasurable.minIntrinsicHeight(width), l);
    }

    @Override
    public final int maxIntrinsicHeight(@NonNull IntrinsicMeasureScope intrinsicMeasureScope, @NonNull IntrinsicMeasurable intrinsicMeasurable, int width) {
        Intrinsics.checkNotNullParameter(intrinsicMeasureScope, "<this>");
        long l = this.resolveConstraints(intrinsicMeasureScope);
        if (Constraints.hasFixedHeight(l)) {
            return Constraints.maxHeight(l);
        }
        return ConstraintsFactory.constrainHeight(intrinsicMeasurable.maxIntrinsicHeight(width), l);
    }

    @Override
    @NonNull
    public final MeasureResult measure(@NonNull MeasureScope measureScope, @NonNull Measurable measurable, long constraints) {
        long childConstraints;
        Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
        long target = this.resolveConstraints(measureScope);
        if (this.enforceIncoming) {
            childConstraints = ConstraintsFactory.constrain(constraints, target);
        } else {
            int minWidthPx;
            // A set minWidth is taken from the resolved bounds. An unset one keeps the incoming
            // minimum but lowers it to the resolved maximum: an incoming minimum of 300 px with
            // maxWidth resolving to 200 px gives a child minimum of 200.
            if (!Dp.areEqual(this.minWidth, Float.NaN)) {
                minWidthPx = Constraints.minWidth(target);
            } else {
                minWidthPx = Constraints.minWidth(constraints);
                int targetMaxWidth = Constraints.maxWidth(target);
                if (minWidthPx > targetMaxWidth) {
                    minWidthPx = targetMaxWidth;
                }
            }
            int maxWidthPx;
            if (!Dp.areEqual(this.maxWidth, Float.NaN)) {
                maxWidthPx = Constraints.maxWidth(target);
            } else {
                // An unset maxWidth keeps the incoming maximum but raises it to the resolved
                // minimum: an incoming maximum of 100 px with minWidth resolving to 150 px gives
                // 150. Height is handled the same way below.
                maxWidthPx = Constraints.maxWidth(constraints);
                int targetMinWidth = Constraints.minWidth(target);
                if (maxWidthPx < targetMinWidth) {
                    maxWidthPx = targetMinWidth;
                }
            }
            int minHeightPx;
            if (!Dp.areEqual(this.minHeight, Float.NaN)) {
                minHeightPx = Constraints.minHeight(target);
            } else {
                minHeightPx = Constraints.minHeight(constraints);
                int targetMaxHeight = Constraints.maxHeight(target);
                if (minHeightPx > targetMaxHeight) {
                    minHeightPx = targetMaxHeight;
                }
            }
            int maxHeightPx;
            if (!Dp.areEqual(this.maxHeight, Float.NaN)) {
                maxHeightPx = Constraints.maxHeight(target);
            } else {
                maxHeightPx = Constraints.maxHeight(constraints);
                int targetMinHeight = Constraints.minHeight(target);
                if (maxHeightPx < targetMinHeight) {
                    maxHeightPx = targetMinHeight;
                }
            }
            childConstraints = ConstraintsFactory.create(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
        }
        // This modifier's own size is exactly the child's measured size. No alignment lines are
        // reported, and placement is delegated to PlacementBlock.
        Placeable placeable = measurable.measure(childConstraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementBlock placementBlock = new PlacementBlock(placeable);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placementBlock);
    }

    @Override
    public final int maxIntrinsicWidth(@NonNull IntrinsicMeasureScope intrinsicMeasureScope, @NonNull IntrinsicMeasurable intrinsicMeasurable, int height) {
        Intrinsics.checkNotNullParameter(intrinsicMeasureScope, "<this>");
        long l = this.resolveConstraints(intrinsicMeasureScope);
        if (Constraints.hasFixedWidth(l)) {
            return Constraints.maxWidth(l);
        }
        return ConstraintsFactory.constrainWidth(intrinsicMeasurable.maxIntrinsicWidth(height), l);
    }
}
