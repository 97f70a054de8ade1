/*
 * Builds a HeldViewItem from untyped args plus a four-argument function, a scribe association and
 * a host.
 */
package unnamed;

import java.util.List;

public final class ViewModelFactory3 implements Provider3<HeldViewItem> {
    public static HeldViewItem create(Object obj, QuadFunction<List<HeldItemEntry>, Integer, HeldViewItem, ItemAdapter3.ViewMode, HeldItemResult> function4, ScribeAssociation2 scribeAssociation2, HeldViewItemHost host) {
        // obj must be a HeldViewItemArgs, or the cast throws ClassCastException.
        return new HeldViewItem((HeldViewItemArgs) obj, function4, scribeAssociation2, host);
    }
}
