/*
 * CurrencyPicker of Integer built from 0 plus the named entries SingleStateDefault = 1 and
 * DoubleStateDefault = 2.
 */
package unnamed;

public class ToggleStateDefaults extends CurrencyPicker<Integer> {
    public ToggleStateDefaults() {
        super(
                0,
                CurrencyPicker.of("SingleStateDefault", 1),
                CurrencyPicker.of("DoubleStateDefault", 2)
        );
    }
}
