/*
 * Static provider that builds the monetization row change listener for the given activity with
 * RowChangeListeners.create, throwing if the result is null.
 */
package unnamed;

import com.twitter.aeromod.av.monetization.MonetizationCategoryRow;
import dagger.internal.Preconditions;

public final class MonetizationViewFactory implements
        Provider3<MonetizationCategoryRow.RowChangeListener> {

    public static MonetizationCategoryRow.RowChangeListener provide(androidx.fragment.app.FragmentActivity fragmentActivity) {
        return Preconditions.checkNotNull(RowChangeListeners.create(fragmentActivity));
    }
}
