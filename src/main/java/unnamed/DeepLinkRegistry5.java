/*
 * Supplies a DeepLinkDispatch registry by handing its base class a match index built from strings.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeepLinkRegistry5 extends BaseRegistry {
    public DeepLinkRegistry5() {
        super(Utils.readMatchIndexFromStrings(new String[]{
                ""}),
                new String[]{
                        });
    }
}
