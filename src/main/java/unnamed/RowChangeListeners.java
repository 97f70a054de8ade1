package unnamed;

import com.twitter.aeromod.av.monetization.MonetizationCategoryRow;

/**
 * The listener of a settings row's changes: the activity that shows the row.
 */
public final class RowChangeListeners {

    private RowChangeListeners() {
    }

    public static MonetizationCategoryRow.RowChangeListener create(androidx.fragment.app.FragmentActivity activity) {
        return (MonetizationCategoryRow.RowChangeListener) activity;
    }
}
