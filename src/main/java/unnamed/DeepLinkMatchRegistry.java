/*
 * Builds a DeepLinkDispatch registry from a match index read out of a fixed one-string array,
 * passing an empty array as the second argument.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeepLinkMatchRegistry extends BaseRegistry {
    public DeepLinkMatchRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{""}), new String[]{});
    }
}
