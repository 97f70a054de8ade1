/*
 * Integer choice setting built with 0 and the options "exactly_one" as 1 and "at_least_one" as 2.
 */
package unnamed;

public class SelectionModeSetting extends CurrencyPicker<Integer> {
    public SelectionModeSetting() {
        super(Integer.valueOf(0), CurrencyPicker.option("exactly_one", Integer.valueOf(1)), CurrencyPicker.option("at_least_one", Integer.valueOf(2)));
    }
}
