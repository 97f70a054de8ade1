package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of entries and a list of sections.
 */
public final class ItemLists {

    @Nonnull
    public final List<ItemEntry> entries;

    @Nonnull
    public final List<ItemSection> sections;

    /**
     * Keeps the given lists without copying, so later changes by the caller show through.
     */
    public ItemLists(@Nonnull ArrayList entries, @Nonnull ArrayList sections) {
        this.entries = entries;
        this.sections = sections;
    }
}
