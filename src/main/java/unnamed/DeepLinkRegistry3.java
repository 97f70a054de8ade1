/*
 * Supplies BaseRegistry with a match index that Utils parses from a single string, plus an empty
 * string array as the second constructor argument.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class DeepLinkRegistry3 extends BaseRegistry {

  public DeepLinkRegistry3() {
    // The parse runs inside the constructor, so every new instance parses the index again.
    super(Utils.readMatchIndexFromStrings(new String[] {
      "",
    }), new String[] {
    });
  }

  // Every variant builds the same empty match index.
  public DeepLinkRegistry3(int variant) {
    super(Utils.readMatchIndexFromStrings(new String[] {
      "",
    }), new String[] {
    });
  }

}
