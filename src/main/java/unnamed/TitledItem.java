/*
 * Adapts an ItemInfo to TitledContent by returning its title and subtitle fields, read on each
 * call.
 */
package unnamed;

public class TitledItem implements TitledContent {
    private final ItemInfo info;

    public TitledItem(ItemInfo itemInfo) {
        info = itemInfo;
    }

    @Override
    public CharSequence getTitle() {
        return info.title;
    }

    @Override
    public CharSequence getSubtitle() {
        return info.subtitle;
    }
}
