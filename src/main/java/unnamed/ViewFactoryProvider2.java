/*
 * Exposes a static factory that builds a ViewBinder7 from dialog, resource, activity, navigation,
 * intent, view, menu, sheet and share dependencies through MapFactory.create, so the binder's
 * actual wiring is decided there. A null result is rejected by Dagger's checkNotNull with a
 * NullPointerException rather than returned.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class ViewFactoryProvider2 implements Provider3<ViewBinder7<?, ?>> {
  /**
   * All ten dependencies are forwarded unchanged to MapFactory.create, and the result is passed
   * through Preconditions.checkNotNull.
   */
  public static ViewBinder7<?, ?> createViewFactory(DialogFragmentHelper dialog, Resources res, Activity activity,
                                                    Navigator<?> navigator, IntentFactory2 intentFactory, DataViewFactory viewFactory, MenuNavigationListener menuNavigation,
                                                    SheetConfig sheetConfig, ShareChooserOpener shareChooser, ShareableItem shareable) {
    return Preconditions.checkNotNull(MapFactory.create(dialog, res, activity, navigator, intentFactory, viewFactory, menuNavigation, sheetConfig, shareChooser, shareable));
  }
}
