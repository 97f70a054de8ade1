/*
 * Supplies two objects for the same screen class: a view binder built from the given binder and
 * the screen's defaults, and a screen configuration; both pass the class through mmy.a first.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

/**
 * Registrar for injectable view binders/screen configurations.
 */
public final class TipJarScreens2 {

  /**
   * The annotation ties this binder to the weaver binder type and to the screen's name string.
   */
  @ViewBindingAnnotation(value0 = WeaverViewDelegateBinder.class, value1 = "TipJarBitcoinCustomAmountScreen")
  public static ViewBinder7<?, ?> createCustomAmountScreen(CustomAmountBinder binder) {
    return TipJarBitcoinCustomAmountScreen.DEFAULTS.createViewBinder(mmy.a(TipJarBitcoinCustomAmountScreen.class), binder);
  }

  public static AuthSettingsHolder getScreenBinder() {
    return TipJarBitcoinCustomAmountScreen.DEFAULTS.createScreenConfig(mmy.a(TipJarBitcoinCustomAmountScreen.class));
  }
}
