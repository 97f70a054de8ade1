package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class EmptyMatchRegistry extends BaseRegistry {
    // Every variant is built from the same empty match index.
    public EmptyMatchRegistry(int variant) {
        super(Utils.readMatchIndexFromStrings(new String[]{""}), new String[]{});
    }
}
