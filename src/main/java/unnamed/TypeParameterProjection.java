/*
 * Holds a type parameter together with its in and out projection types, all required to be
 * non-null. It reports whether the two projections compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class TypeParameterProjection {

    private final KotlinType inProjection;

    private final KotlinType outProjection;

    private final TypeParameterRef typeParameter;

    public TypeParameterProjection(TypeParameterRef typeParameter, KotlinType inProjection, KotlinType outProjection) {
        // Each check throws on a null argument at construction, naming the parameter.
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }

    public final KotlinType getInProjection() {
        return this.inProjection;
    }

    public final KotlinType getOutProjection() {
        return this.outProjection;
    }

    public final TypeParameterRef getTypeParameter() {
        return this.typeParameter;
    }

    /**
     * Equality is decided by the content comparison of ItemDiffer.DEFAULT, not by reference.
     */
    public final boolean areProjectionsEqual() {
        return ItemDiffer.DEFAULT.areContentsTheSame(this.inProjection, this.outProjection);
    }
}
