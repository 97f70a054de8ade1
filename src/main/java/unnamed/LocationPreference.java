/*
 * Integer CurrencyPicker with default 0 and one entry, "location", mapped to 1.
 */
package unnamed;

public class LocationPreference extends CurrencyPicker<Integer> {
    public LocationPreference() {
        super(Integer.valueOf(0), CurrencyPicker.entry("location", Integer.valueOf(1)));
    }
}
