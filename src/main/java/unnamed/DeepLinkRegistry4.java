package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * Contains an empty index of deep link methods.
 * {@link BaseRegistry} takes care of matching against it.
 */
public final class DeepLinkRegistry4 extends BaseRegistry {

  // Every value of i builds the same empty registry.
  public DeepLinkRegistry4(int i) {
    super(Utils.readMatchIndexFromStrings(
        new String[] {
            ""
        }
    ), new String[0]);
  }
}
