/*
 * Static shortcut that returns whatever FragmentPresenterProvider.create builds for the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentHelper {
  public static TimelineItem5 create(Fragment fragment) {
    return FragmentPresenterProvider.create(fragment);
  }
}
