/*
 * Wraps a list of Claim objects as a value: equality, hash code and text form all come from that
 * list.
 */
package unnamed;

import java.util.List;

public final class Claims {
    @NeverNull
    public final List<Claim> claims;

    public Claims(@NeverNull List<Claim> list) {
        // A null list is rejected; a non-null one is stored as given, so later changes to it show
        // through this object.
        RuntimeChecks.checkParameter(list, "claims");
        this.claims = list;
    }

    @Override
    public final boolean equals(@MaybeNull Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Claims)) {
            return false;
        } else {
            Claims other = (Claims)object;
            return RuntimeChecks.areEqual(this.claims, other.claims);
        }
    }

    @Override
    public final int hashCode() {
        return this.claims.hashCode();
    }

    @Override
    @NeverNull
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("Claims(claims="), this.claims, ")");
    }
}
