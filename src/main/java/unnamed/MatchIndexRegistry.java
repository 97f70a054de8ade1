package unnamed;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

// Helper registry to install match index on the BaseRegistry
public final class MatchIndexRegistry extends BaseRegistry {
  public MatchIndexRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{emptyMatchIndex()}), new String[0]);
  }

  private static String emptyMatchIndex() {
    return "";
  }
}
