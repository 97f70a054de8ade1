package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Looks up a {@link Button} for a view.
 */
public final class ViewButtonFinder implements Provider3<Button> {

  /**
   * Static lookup: finds the view's primary button and converts it via ProviderUtils3.
   */
  public static Button findButton(View view) {
    return ProviderUtils3.toButton(ViewLookup2.findPrimaryButton(view));
  }
}
