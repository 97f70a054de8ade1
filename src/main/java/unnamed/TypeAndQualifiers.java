/*
 * Immutable value that pairs a type with optional default qualifiers, an optional type parameter
 * and a star-projection flag. Equality compares all four fields, and the hash code combines them
 * in the same order. getType and getTypeAlias both return the same stored type.
 */
package unnamed;

final class TypeAndQualifiers {
    private final Type type;
    private final ouk defaultQualifiers;
    private final TypeParameterRef typeParameterForArgument;
    private final boolean isFromStarProjection;

    public TypeAndQualifiers(Type type, ouk defaultQualifiers, TypeParameterRef typeParameterForArgument,
                             boolean isFromStarProjection) {
        qkk.g(type, "type");
        this.type = type;
        this.defaultQualifiers = defaultQualifiers;
        this.typeParameterForArgument = typeParameterForArgument;
        this.isFromStarProjection = isFromStarProjection;
    }

    public final Type getType() {
        return this.type;
    }

    public final ouk getDefaultQualifiers() {
        return this.defaultQualifiers;
    }

    public final TypeParameterRef getTypeParameter() {
        return this.typeParameterForArgument;
    }

    public final boolean isFromStarProjection() {
        return this.isFromStarProjection;
    }

    public final Type getTypeAlias() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TypeAndQualifiers)) {
            return false;
        } else {
            TypeAndQualifiers p = (TypeAndQualifiers) o;
            // Each reference field is compared through qkk.c; the flag is compared with ==.
            if (!qkk.c(this.type, p.type)) {
                return false;
            } else if (!qkk.c(this.defaultQualifiers, p.defaultQualifiers)) {
                return false;
            } else if (!qkk.c(this.typeParameterForArgument, p.typeParameterForArgument)) {
                return false;
            } else {
                return this.isFromStarProjection == p.isFromStarProjection;
            }
        }
    }

    @Override
    public int hashCode() {
        // The type is hashed without a null check, while the other two references count as 0 when
        // null. With a type hash of 1, both references null and the flag false, the steps give 31,
        // 961, 29791, and the result is 29791.
        int i = this.type.hashCode() * 31;
        ouk qualifiers = this.defaultQualifiers;
        int withQualifiers = (i + (qualifiers == null ? 0 : qualifiers.hashCode())) * 31;
        TypeParameterRef typeParameter = this.typeParameterForArgument;
        int withTypeParameter = (withQualifiers + (typeParameter != null ? typeParameter.hashCode() : 0)) * 31;
        int starProjection = this.isFromStarProjection ? 1 : 0;

        return withTypeParameter + starProjection;
    }

    @Override
    public String toString() {
        // The printed name is TypeAndDefaultQualifiers, not the class name.
        return "TypeAndDefaultQualifiers(type=" + this.type + ", defaultQualifiers=" + this.defaultQualifiers + ", typeParameterForArgument=" + this.typeParameterForArgument + ", isFromStarProjection=" + this.isFromStarProjection + ')';
    }
}
