/*
 * Dialog arguments held in a Bundle, with a builder that passes its int to the base builder and
 * supplies an empty DialogContent.
 */
package unnamed;

import android.os.Bundle;

public class BundleDialog extends BaseArgs {

  public BundleDialog(Bundle bundle) {
    super(bundle);
  }

  public static final class BundleDialogBuilder
          extends BaseArgs.BaseDialogBuilder<BundleDialog, BundleDialogBuilder> {

    public BundleDialogBuilder(int req) {
      super(req);
    }

    @Override
    protected DialogContent createContent() {
      return new DialogContent();
    }
  }
}
