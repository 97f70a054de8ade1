/*
 * Builds a deep-link registry whose match index is read from one generated key string, with no
 * extra path strings.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeepLinkRegistry6 extends BaseRegistry {
    public DeepLinkRegistry6() {
        super(Utils.readMatchIndexFromStrings(new String[]{emptyIndexKey()}), new String[0]);
    }

    private static String emptyIndexKey() {
        return "";
    }
}
