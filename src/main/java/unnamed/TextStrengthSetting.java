/*
 * Picker with two options: Plain maps to 1 and Strong maps to 3.
 */
package unnamed;

public class TextStrengthSetting extends CurrencyPicker<Integer> {

  public TextStrengthSetting() {
    super(
        -1,
        option("Plain", 1),
        option("Strong", 3));
  }
}
