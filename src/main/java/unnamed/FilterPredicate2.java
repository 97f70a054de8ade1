/*
 * Predicate whose test depends on kind: 0 returns a filter entry's enabled flag, and any other
 * kind matches only the sticker category with id "recently_used".
 */
package unnamed;

import com.twitter.aeromod.media.imageeditor.stickers.StickerPicker;

public final class FilterPredicate2 implements ItemPredicate {
    public final int kind;

    public FilterPredicate2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object argument) {
        switch (kind) {
            case 0:
                FilterEntry filterEntry = (FilterEntry) argument;
                return filterEntry.enabled;
            default:
                StickerCategory category = (StickerCategory) argument;
                FilterPredicate2 filterPredicate2 = StickerPicker.RECENTLY_USED_FILTER;
                // equals is called on the literal, so a category with a null id gives false
                // instead of throwing.
                return "recently_used".equals(category.id);
        }
    }
}
