package unnamed;

import android.view.View;

/**
 * Indicates an object is capable of handling a view.
 */
public interface ViewHandler {

  /**
   * Handles the provided view.
   *
   * @param view The {@link View} to be handled.
   */
  void handleView(View view);
}
