/*
 * Immutable value holding a nullability qualifier, the collection of places it applies to, and two
 * flags for type-parameter-based types and star projections. Both construction and copy reject a
 * null qualifier or collection through Checks. The mask-based constructor and copy$default fill in
 * omitted arguments, and equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.Collection;

public final class JavaDefaultQualifiers {
    private final boolean affectsStarProjection;
    private final boolean affectsTypeParameterBasedTypes;
    private final Collection<QualifierApplicabilityType> qualifierApplicabilityTypes;
    private final NullabilityQualifierStatus nullabilityQualifier;

    public JavaDefaultQualifiers(NullabilityQualifierStatus nullabilityQualifier, Collection<? extends QualifierApplicabilityType> qualifierApplicabilityTypes, boolean affectsTypeParameterBasedTypes, boolean affectsStarProjection) {
        Checks.checkNotNullParameter(nullabilityQualifier, "nullabilityQualifier");
        Checks.checkNotNullParameter(qualifierApplicabilityTypes, "qualifierApplicabilityTypes");
        this.nullabilityQualifier = nullabilityQualifier;
        // The collection is stored by reference under the narrower element type; the cast is
        // unchecked and nothing is copied.
        this.qualifierApplicabilityTypes = (Collection<QualifierApplicabilityType>) qualifierApplicabilityTypes;
        this.affectsTypeParameterBasedTypes = affectsTypeParameterBasedTypes;
        this.affectsStarProjection = affectsStarProjection;
    }

    // Bits set in the mask select the default value for the matching parameter.
    public JavaDefaultQualifiers(NullabilityQualifierStatus nullabilityQualifier, Collection collection, boolean affectsTypeParameterBasedTypes, boolean affectsStarProjection, int mask, ConstructorMarker marker) {
        // Bit 4 sets affectsTypeParameterBasedTypes to whether the qualifier is NOT_NULL, and bit
        // 8 sets affectsStarProjection to that same resolved flag. Example: a NOT_NULL qualifier
        // with mask 12 gives true for both flags, while mask 8 alone copies the passed
        // affectsTypeParameterBasedTypes into affectsStarProjection. Bits 1 and 2 are not
        // consulted, so the qualifier and collection are always taken as passed.
        this(nullabilityQualifier, collection, (mask & 4) != 0 ? nullabilityQualifier.getQualifier() == NullabilityMode.NOT_NULL : affectsTypeParameterBasedTypes, (mask & 8) != 0 ? (mask & 4) != 0 ? nullabilityQualifier.getQualifier() == NullabilityMode.NOT_NULL : affectsTypeParameterBasedTypes : affectsStarProjection);
    }

    public final NullabilityQualifierStatus getNullabilityQualifier() {
        return this.nullabilityQualifier;
    }

    public final Collection<QualifierApplicabilityType> getQualifierApplicabilityTypes() {
        return this.qualifierApplicabilityTypes;
    }

    public final boolean getAffectsTypeParameterBasedTypes() {
        return this.affectsTypeParameterBasedTypes;
    }

    public final boolean getAffectsStarProjection() {
        return this.affectsStarProjection;
    }

    public final boolean isNotNullTypeParameter() {
        // True only when the qualifier is NOT_NULL and the type-parameter flag is set; a NOT_NULL
        // qualifier on its own is not enough.
        return this.nullabilityQualifier.getQualifier() == NullabilityMode.NOT_NULL && this.affectsTypeParameterBasedTypes;
    }

    public final JavaDefaultQualifiers copy(NullabilityQualifierStatus nullabilityQualifier, Collection<? extends QualifierApplicabilityType> qualifierApplicabilityTypes, boolean affectsTypeParameterBasedTypes, boolean affectsStarProjection) {
        // Validates again before constructing, so a null that copy$default passes through an
        // unmasked argument fails here.
        Checks.checkNotNullParameter(nullabilityQualifier, "nullabilityQualifier");
        Checks.checkNotNullParameter(qualifierApplicabilityTypes, "qualifierApplicabilityTypes");
        return new JavaDefaultQualifiers(nullabilityQualifier, qualifierApplicabilityTypes, affectsTypeParameterBasedTypes, affectsStarProjection);
    }

    public static JavaDefaultQualifiers copy$default(JavaDefaultQualifiers javaDefaultQualifiers, NullabilityQualifierStatus nullabilityQualifier, Collection collection, boolean affectsTypeParameterBasedTypes, boolean affectsStarProjection, int mask, Object obj) {
        // Each set bit keeps this instance's value for one argument: 1 for the qualifier, 2 for
        // the collection, and 4 and 8 for the two flags. Example: mask 3 keeps the qualifier and
        // collection and takes both flags from the arguments.
        if ((mask & 1) != 0) {
            nullabilityQualifier = javaDefaultQualifiers.nullabilityQualifier;
        }
        if ((mask & 2) != 0) {
            collection = javaDefaultQualifiers.qualifierApplicabilityTypes;
        }
        if ((mask & 4) != 0) {
            affectsTypeParameterBasedTypes = javaDefaultQualifiers.affectsTypeParameterBasedTypes;
        }
        if ((mask & 8) != 0) {
            affectsStarProjection = javaDefaultQualifiers.affectsStarProjection;
        }
        return javaDefaultQualifiers.copy(nullabilityQualifier, collection, affectsTypeParameterBasedTypes, affectsStarProjection);
    }

    @Override
    public String toString() {
        return "JavaDefaultQualifiers(nullabilityQualifier=" + this.nullabilityQualifier + ", qualifierApplicabilityTypes=" + this.qualifierApplicabilityTypes + ", affectsTypeParameterBasedTypes=" + this.affectsTypeParameterBasedTypes + ", affectsStarProjection=" + this.affectsStarProjection + ')';
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier fold over the same four fields that equals compares, with each
        // flag adding 1 or 0, so equal objects hash alike.
        int hashCode = ((this.nullabilityQualifier.hashCode() * 31) + this.qualifierApplicabilityTypes.hashCode()) * 31;
        int i2 = (hashCode + (this.affectsTypeParameterBasedTypes ? 1 : 0)) * 31;
        return i2 + (this.affectsStarProjection ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaDefaultQualifiers)) {
            return false;
        }
        JavaDefaultQualifiers javaDefaultQualifiers = (JavaDefaultQualifiers) obj;
        // The qualifier and collection are compared with Checks.areEqual and the flags with plain
        // ==; the first mismatch returns false.
        if (!Checks.areEqual(this.nullabilityQualifier, javaDefaultQualifiers.nullabilityQualifier)) {
            return false;
        }
        if (!Checks.areEqual(this.qualifierApplicabilityTypes, javaDefaultQualifiers.qualifierApplicabilityTypes)) {
            return false;
        }
        if (this.affectsTypeParameterBasedTypes != javaDefaultQualifiers.affectsTypeParameterBasedTypes) {
            return false;
        }
        return this.affectsStarProjection == javaDefaultQualifiers.affectsStarProjection;
    }
}
