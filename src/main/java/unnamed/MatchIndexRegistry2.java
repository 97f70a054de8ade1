/*
 * Builds a deep link registry whose match index is parsed from a single string element.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class MatchIndexRegistry2 extends BaseRegistry {
  public MatchIndexRegistry2() {
    // The second constructor argument is an empty array.
    super(Utils.readMatchIndexFromStrings(new String[]{emptyString()}), new String[]{});
  }

  private static String emptyString() {
    return "";
  }
}
