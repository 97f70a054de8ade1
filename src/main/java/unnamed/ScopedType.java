package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Links a resolved type to an optional enclosing ScopedType, forming a parent chain that a null
 * parent ends. The type itself must not be null.
 */
final class ScopedType {
    private final ResolvedType type;
    private final ScopedType parent;

    public ScopedType(ResolvedType type, ScopedType parent) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.parent = parent;
    }

    public final ScopedType getParent() {
        return this.parent;
    }

    public final ResolvedType getType() {
        return this.type;
    }
}
