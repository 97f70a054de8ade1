/*
 * Wraps a list of ProductSubscription values so that equality, hash code and string form all come
 * from the list alone.
 */
package unnamed;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSubscriptions {
    @NonNull
    public final List<ProductSubscription> productSubscriptions;

    public ProductSubscriptions(@NonNull List<ProductSubscription> list) {
        // A null list throws here, so the field and hashCode never see null.
        Intrinsics.checkNotNullParameter(list, "productSubscriptions");
        this.productSubscriptions = list;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductSubscriptions)) {
            return false;
        }
        ProductSubscriptions productSubscriptions = (ProductSubscriptions) obj;
        // Two wrappers are equal exactly when their lists are equal by the list's own equals.
        if (!Intrinsics.areEqual(this.productSubscriptions, productSubscriptions.productSubscriptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.productSubscriptions.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        // Produces ProductSubscriptions(productSubscriptions=...) with the list's own string form
        // inside.
        return StringBuilderHelpers.appendObjectAndFinish(new StringBuilder("ProductSubscriptions(productSubscriptions="), this.productSubscriptions, ")");
    }
}
