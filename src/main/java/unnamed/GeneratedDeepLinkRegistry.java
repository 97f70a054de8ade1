/*
 * Registers deep links with the dispatch library's base registry, reading its match index from the
 * string that matchIndexString returns.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class GeneratedDeepLinkRegistry extends BaseRegistry {

    public GeneratedDeepLinkRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[] {matchIndexString()}), new String[] {
        });
    }

    private static String matchIndexString() {
        return  "" ;
    }
}
