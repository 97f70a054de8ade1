/*
 * Picks the Unit type out of a set of built-in types, as one shared single-argument function
 * object used by ReturnTypeCheck.UnitCheck.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class UnitTypeProvider extends Lambda<ResolvedType> implements Transformer3<BuiltInTypes, ResolvedType> {
    public static final UnitTypeProvider INSTANCE = new UnitTypeProvider();

    UnitTypeProvider() {
        super(1);
    }

    @Override // unnamed.Transformer3
    public final ResolvedType invoke(BuiltInTypes receiver) {
        // Both the receiver and the returned type are null-checked, so a null on either side
        // throws instead of being passed on.
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        AnnotatedSimpleType unitType = receiver.getUnitType();
        Intrinsics.checkNotNullExpressionValue(unitType, "unitType");
        return unitType;
    }
}
