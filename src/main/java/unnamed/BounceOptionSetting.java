/*
 * Configures an integer CurrencyPicker with value 0 and a single "Bounce" option holding 1.
 */
package unnamed;

public class BounceOptionSetting extends CurrencyPicker<Integer> {
    public BounceOptionSetting() {
        super(Integer.valueOf(0), CurrencyPicker.option("Bounce", Integer.valueOf(1)));
    }
}
