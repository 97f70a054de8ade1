/*
 * Placement callback that SizeModifier.measure hands to layout. Run with a PlacementScope
 * receiver, it rejects a null scope, places the measured child at offset (0, 0) with z-index 0,
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PlacementBlock extends Lambda implements Function1 {
    public final Placeable placeable;

    public PlacementBlock(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object object) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) object;
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        Placeable.PlacementScope.Companion companion = Placeable.PlacementScope.Companion;
        placementScope.place(this.placeable, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
