/*
 * Declares two no-argument callbacks, onShow and onHide, on a deprecated interface.
 */
package unnamed;

@Deprecated
public interface DeprecatedCallbacks {
  void onShow();

  void onHide();
}
