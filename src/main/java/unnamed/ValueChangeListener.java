/*
 * Callback that is told of each ValueChange.
 */
package unnamed;

public interface ValueChangeListener {
  void onValueChanged(ValueChange newValue);
}
