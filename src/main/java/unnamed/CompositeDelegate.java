/*
 * Collects source delegates in a list; a default delegate is added only when the settings report
 * enabled, otherwise the list stays empty.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDelegate implements SourceDelegate {

  final List<SourceDelegate> delegates = new ArrayList<>();

  public CompositeDelegate(Context appContext, CommonSettings config) {
      if (config.isEnabled()) {
          delegates.add(new DefaultSourceDelegate(appContext, config));
      }
  }

}
