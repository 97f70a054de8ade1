package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class EmptyMatchIndexRegistry extends BaseRegistry {

    public EmptyMatchIndexRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{""}), new String[]{});
    }

    // Every variant is built on the same empty match index.
    public EmptyMatchIndexRegistry(int variant) {
        super(Utils.readMatchIndexFromStrings(new String[]{""}), new String[]{});
    }
}
