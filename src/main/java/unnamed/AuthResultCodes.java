/*
 * Maps the names success, failure and cancel to the integers 1, 2 and 3 through CurrencyPicker
 * entries.
 */
package unnamed;

public class AuthResultCodes extends CurrencyPicker<Integer> {

    public AuthResultCodes()
    {
        super(2, CurrencyPicker.entry("success", 1), CurrencyPicker.entry("failure", 2), CurrencyPicker.entry("cancel", 3));
    }
}
