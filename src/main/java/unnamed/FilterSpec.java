/*
 * Immutable filter description. The constructor turns null items into FilterSets.EMPTY and null
 * texts into "", so all four fields read back non-null whenever the given source is non-null.
 */
package unnamed;

import java.util.Set;

public final class FilterSpec {
    @NonNullType
    public final FilterSource source;

    @NonNullType
    public final Set<FilterItem> items;

    @NonNullType
    public final String primaryText;

    @NonNullType
    public final String secondaryText;

    public FilterSpec(@NonNullType FilterSource filterSource, @NullableType Set<FilterItem> set, @NullableType String str, @NullableType String str2) {
        this.source = filterSource;
        this.items = set == null ? FilterSets.EMPTY : set;
        this.primaryText = str == null ? "" : str;
        this.secondaryText = str2 == null ? "" : str2;
    }
}
