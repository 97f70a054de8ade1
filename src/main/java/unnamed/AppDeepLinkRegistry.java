package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

final public class AppDeepLinkRegistry extends BaseRegistry {
    /**
     * Forwards the match index read from its string form to the parent class constructor.
     */
    public AppDeepLinkRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{getEmptyHost()}), new String[0]);
    }

    private static String getEmptyHost() {
        return "";
    }
}
