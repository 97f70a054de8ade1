/*
 * Subtype check that requires both types to be e6f instances and then hands them to the Function2
 * stored in context.e, returning its Boolean answer.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class TypeSubtypeChecker
extends hhu {
    public final jsj context;

    @Override
    public final boolean b(@NonNull i6f subType, @NonNull i6f superType) {
        Intrinsics.checkNotNullParameter(subType, "subType");
        Intrinsics.checkNotNullParameter(superType, "superType");
        // If either type is not an e6f, this throws IllegalArgumentException with the message
        // Failed requirement.
        if (!(subType instanceof e6f)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(superType instanceof e6f)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The unboxing cast throws if the function returns null or a non-Boolean.
        return (Boolean) ((Function2) this.context.e).invoke(subType, superType);
    }

    public TypeSubtypeChecker(jsj context, j6f typePreparator, k6f typeRefiner) {
        super(true, true, context, typePreparator, typeRefiner);
        this.context = context;
    }
}
