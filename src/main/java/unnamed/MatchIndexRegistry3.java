package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * Registry of available deep link paths, built from an empty match index.
 */
public final class MatchIndexRegistry3 extends BaseRegistry {

  public MatchIndexRegistry3() {
    super(Utils.readMatchIndexFromStrings(new String[]{emptyIndexSource()}), 
    new String[]{
      
    });
  }

  private static String emptyIndexSource() {
    return "";
  }
}
