/*
 * Base for type descriptors whose equality checks hash, parameter count and declarations, and
 * whose hash comes from the declaration's signature and is cached. A synthetic or local
 * declaration falls back to identity hashing and is equal only to its own instance. Subclasses
 * supply the declaration and the final matchesDescriptor check, and may use matchesSignature to
 * compare names and enclosing owners.
 */
package unnamed;

public abstract class TypeSignature implements TypeDescriptor2 {
    /**
     * 0 means not yet computed, so a hash that truly is 0 is recomputed on each call.
     */
    private int cachedHash;

    private final boolean isGenuine(Declaration declaration) {
        return !DeclarationUtils.isSynthetic(declaration) && !ClassUtils.isLocal(declaration);
    }

    @Override
    public abstract Declaration getDeclaration();

    /**
     * Compares names, then walks both owner chains outward. A package owner on either side ends
     * the walk, true only if both are packages; a NotificationsGraph pair compares configs; any
     * other pair must share a name. If either chain runs out first, the result is true.
     */
    protected final boolean matchesSignature(Declaration first, Declaration second) {
        if (!ObjectEquality.areEqual(first.getName(), second.getName())) {
            return false;
        }
        Owner firstOwner = first.getEnclosing();
        Owner secondOwner = second.getEnclosing();
        while (firstOwner != null && secondOwner != null) {
            if (firstOwner instanceof PackageOwner) {
                return secondOwner instanceof PackageOwner;
            } else if (secondOwner instanceof PackageOwner) {
                return false;
            } else {
                if (firstOwner instanceof NotificationsGraph) {
                    if (secondOwner instanceof NotificationsGraph) {
                        return ObjectEquality.areEqual(((NotificationsGraph) firstOwner).getConfig(), ((NotificationsGraph) secondOwner).getConfig());
                    }
                    return false;
                } else if (secondOwner instanceof NotificationsGraph) {
                    return false;
                } else {
                    if (!ObjectEquality.areEqual(firstOwner.getName(), secondOwner.getName())) {
                        return false;
                    }
                    firstOwner = firstOwner.getEnclosing();
                    secondOwner = secondOwner.getEnclosing();
                }
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeDescriptor2)) {
            return false;
        }
        // The hash check comes first as a cheap reject before the parameter and declaration
        // comparisons.
        if (obj.hashCode() != hashCode()) {
            return false;
        }
        TypeDescriptor2 other = (TypeDescriptor2) obj;
        if (other.getParameters().size() != getParameters().size()) {
            return false;
        }
        Declaration thisDeclaration = getDeclaration();
        Declaration thatDeclaration = other.getDeclaration();
        if (thatDeclaration == null) {
            return false;
        }
        // A synthetic or local declaration on either side makes two distinct instances unequal.
        if (isGenuine(thisDeclaration) && isGenuine(thatDeclaration)) {
            return matchesDescriptor(thatDeclaration);
        }
        return false;

    }

    protected abstract boolean matchesDescriptor(Declaration declaration);

    @Override
    public int hashCode() {
        int i = this.cachedHash;
        if (i != 0) {
            return i;
        }
        Declaration thisDeclaration = getDeclaration();
        if (isGenuine(thisDeclaration)) {
            i = ClassUtils.getSignature(thisDeclaration).hashCode();
        } else {
            i = System.identityHashCode(this);
        }
        this.cachedHash = i;
        return i;
    }
}
