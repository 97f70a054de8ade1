package unnamed;

import java.util.List;

/**
 * Picks among the server feedback options that a timeline item carries (the choices that the
 * action sheet and the item's share-target list show).
 */
public class ShareLauncher2 {

    public static ShareLauncher2 create() {
        return new ShareLauncher2();
    }

    /** The first of the options, or null where there are none. */
    public NavigationItem.ItemDetails findFirst(List<NavigationItem.ItemDetails> options) {
        return MapChecks.first(options);
    }
}
