/*
 * Supplies a DeepLinkDispatch registry whose constructors give the base class a match index read
 * from strings and an empty string array.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeepLinkRegistry extends BaseRegistry {
    public DeepLinkRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{""}),
                new String[0]);
    }

    // Every variant builds the same empty registry.
    public DeepLinkRegistry(int variant) {
        // The variant argument is never read.
        super(Utils.readMatchIndexFromStrings(new String[]{""}),
                new String[0]);
    }
}
