package unnamed;

import android.view.View;
import android.widget.Button;
import dagger.internal.Preconditions;

/**
 * Looks up a {@link Button} for a view.
 */
public final class ViewButtonFinder implements Provider3<Button> {

  /**
   * Static lookup: finds the view's primary button and converts it via Preconditions.checkNotNull.
   */
  public static Button findButton(View view) {
    return Preconditions.checkNotNull(ViewLookup2.findPrimaryButton(view));
  }
}
