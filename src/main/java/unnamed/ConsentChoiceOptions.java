/*
 * Maps four consent choice names to the integer codes 1 to 4, handing all four entries to
 * CurrencyPicker together with a leading argument of 1.
 */
package unnamed;

public class ConsentChoiceOptions extends CurrencyPicker<Integer> {

    public ConsentChoiceOptions() {
        super(1,
                CurrencyPicker.entry("allow", 1),
                CurrencyPicker.entry("disallow", 2),
                CurrencyPicker.entry("hide_explicit_cta", 3),
                CurrencyPicker.entry("cancel_flow", 4));
    }

}
