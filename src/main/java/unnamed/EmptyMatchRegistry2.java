/*
 * Builds a registry whose base class gets a match index read from a one-element string array and
 * an empty second array; both constructors pass identical arguments.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class EmptyMatchRegistry2 extends BaseRegistry {
  public EmptyMatchRegistry2() {
    super(Utils.readMatchIndexFromStrings(new String[] {""}), new String[] {});
  }

  // Every variant registers the same empty match index.
  public EmptyMatchRegistry2(int variant) {
    super(Utils.readMatchIndexFromStrings(new String[] {""}), new String[] {});
  }
}
