/*
 * Builds a registry whose match index is read from a one-element string array, with an empty
 * string array as the second argument.
 */
package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * Registry built from an empty match index.
 */
public final class EmptyIndexRegistry extends BaseRegistry {

  public EmptyIndexRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{emptyString()}), new String[0]);
  }

  private static String emptyString(){
    return "";
  }
}
