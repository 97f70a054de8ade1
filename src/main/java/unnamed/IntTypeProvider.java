/*
 * Picks the Int type out of a set of built-in types, as one shared single-argument function object
 * used by ReturnTypeCheck.IntCheck.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class IntTypeProvider extends Lambda<ResolvedType> implements Transformer3<BuiltInTypes, ResolvedType> {
    public static final IntTypeProvider INSTANCE = new IntTypeProvider();

    IntTypeProvider() {
        super(1);
    }

    @Override // unnamed.Transformer3
    public final ResolvedType invoke(BuiltInTypes receiver) {
        // Both the receiver and the returned type are null-checked, so a null on either side
        // throws instead of being passed on.
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        AnnotatedSimpleType intType = receiver.getIntType();
        Intrinsics.checkNotNullExpressionValue(intType, "intType");
        return intType;
    }
}
