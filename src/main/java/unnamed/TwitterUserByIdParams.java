/*
 * Request parameters holding a single non-null user id string. Equality, hashCode and toString all
 * depend on that string alone, so two instances with the same id are interchangeable as map keys.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TwitterUserByIdParams {
    @NonNull
    public final String userRestId;

    public TwitterUserByIdParams(@NonNull String userRestId) {
        // A null id is rejected here, which lets hashCode call userRestId.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(userRestId, "userRestId");
        this.userRestId = userRestId;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TwitterUserByIdParams)) {
            return false;
        }
        TwitterUserByIdParams other = (TwitterUserByIdParams) object;
        if (!Intrinsics.areEqual(this.userRestId, other.userRestId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.userRestId.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        return Strings.concat(new StringBuilder("TwitterUserByIdParams(userRestId="), this.userRestId, ")");
    }
}
