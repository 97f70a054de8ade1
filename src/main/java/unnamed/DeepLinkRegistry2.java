/*
 * Builds a deep link registry whose BaseRegistry match index is read from strings by
 * Utils.readMatchIndexFromStrings.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeepLinkRegistry2 extends BaseRegistry {
  public DeepLinkRegistry2(int flags) {
    super(Utils.readMatchIndexFromStrings(new String[] {
      ""
    }), new String[] {
    });
  }
}
