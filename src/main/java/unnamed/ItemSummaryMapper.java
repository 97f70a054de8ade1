/*
 * Converts an ItemSource.Entry into an ItemSummary built from its name, label, detail and icon;
 * any other input throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ItemSummaryMapper extends ItemConverter {
    @NonNull
    @Override
    public final Object convert(@NonNull final Object o) {
        final ItemSource.Entry entry = (ItemSource.Entry) o;
        return new ItemSummary(entry.getName(), entry.getLabel(), entry.getDetail(), entry.getIcon());
    }
}
