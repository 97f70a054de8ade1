/*
 * Picks the Boolean type out of a set of built-in types, as one shared single-argument function
 * object used by ReturnTypeCheck.BooleanCheck.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class BooleanTypeProvider extends Lambda<ResolvedType> implements Transformer3<BuiltInTypes, ResolvedType> {
    public static final BooleanTypeProvider INSTANCE = new BooleanTypeProvider();

    BooleanTypeProvider() {
        super(1);
    }

    @Override // unnamed.Transformer3
    public final ResolvedType invoke(BuiltInTypes receiver) {
        // Both the receiver and the returned type are null-checked, so a null on either side
        // throws instead of being passed on.
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        AnnotatedSimpleType booleanType = receiver.getBooleanType();
        Intrinsics.checkNotNullExpressionValue(booleanType, "booleanType");
        return booleanType;
    }
}
